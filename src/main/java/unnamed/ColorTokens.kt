package unnamed

/**
 * Several tokens share the same literal. Changing one does not change the others, so edit each use
 * separately.
 */
object ColorTokens {
	val colorA = parseColor(4294949193)
	val colorB = parseColor(4278249217)
	val colorC = parseColor(4292927743)
	val colorD = parseColor(4294045695)
	val colorE = parseColor(4280099681)
	val colorF = parseColor(4280099681)
	val colorG = parseColor(4281810831)
	val colorH = parseColor(4294703359)
	val colorI = parseColor(4294045695)
	val colorJ = parseColor(2567705171)
	val colorK = parseColor(4293585642)
	val colorL0 = parseColor(4293464380)
	val colorM = parseColor(4294941952)
	val colorN = parseColor(4279732026)
	val colorO0 = parseColor(4287627519)
	val colorP = parseColor(4292927743)
	val colorQ = parseColor(4294703359)
	val colorR = parseColor(4291216854)
	val colorS = parseColor(4292927743)
	val colorT = parseColor(4293059059)
	val colorU = parseColor(4292452663)
	val colorV = parseColor(4292882737)
	val colorW = parseColor(4294743043)
	val colorX = parseColor(4283402007)
	val colorY = parseColor(4278946041)
	val colorZ = parseColor(4278981203)
	val colorUpperA = parseColor(4282073472)
	val colorUpperB = parseColor(4283585106)
	val colorUpperC = parseColor(4292452663)
	val colorUpperD = parseColor(4294967295)
	val colorUpperE = parseColor(4294967295)
	val colorUpperF = parseColor(4294967295)
	val colorUpperG = parseColor(4294967295)
	val colorUpperH = parseColor(4290691839)
	val colorUpperI = parseColor(4292715799)
	val colorUpperJ = parseColor(4292715799)
	val colorUpperK = parseColor(2159985407)
	/**
	 * This aliases an earlier token, so it must stay declared after colorUpperC or object
	 * initialisation would read it before it is set.
	 */
	val colorL = ColorTokens.colorUpperC
	val colorM1 = parseColor(4280099681)
	val colorUpperN = parseColor(4294967295)
	/**
	 * This chains through colorL to colorUpperC, so all three always hold the same value.
	 */
	val colorO = ColorTokens.colorL
	val colorUpperP = parseColor(4294967295)
	/**
	 * This aliases colorZ, so changing colorZ changes this token too.
	 */
	val colorQ1 = ColorTokens.colorZ
	val colorUpperR = parseColor(4294967295)
	val colorUpperS = parseColor(4294967295)
	val colorUpperT = parseColor(4294112246)
	val colorUpperU = parseColor(4279732026)
	val colorUpperV = parseColor(4293738851)
	val colorUpperW = parseColor(4287080399)
	val colorUpperX = parseColor(4294963938)
	val colorUpperY = parseColor(4294963933)
	val colorUpperZ = parseColor(4291657473)
	val colorA0 = parseColor(4293721587)
	val colorB0 = parseColor(4278225409)
	val colorC0 = parseColor(4294507004)
	val colorD0 = parseColor(4280560230)
	val colorE0 = parseColor(4280823405)
	val colorF0 = parseColor(4280099681)
	val colorG0 = parseColor(4280099681)
	val colorH0 = parseColor(4281810831)
	val colorI0 = parseColor(4282073472)
	val colorJ0 = parseColor(4280823405)
	val colorK0 = parseColor(2567705171)
	val colorL0b = parseColor(4293585642)
	val colorM0 = parseColor(4293464380)
	val colorN0 = parseColor(4294941952)
	val colorO0b = parseColor(4279732026)
	val colorP0 = parseColor(4287627519)
	val colorQ0b = parseColor(4280099681)
	val colorR0 = parseColor(4282073472)
	val colorS0 = parseColor(4291216854)
	val colorT0 = parseColor(4280099681)
	val colorU0 = parseColor(4293059059)
	val colorV0 = parseColor(4292452663)
	val colorW0 = parseColor(4292882737)
	val colorX0 = parseColor(4294743043)
	val colorY0 = parseColor(4283402007)
	val colorZ0 = parseColor(4278946041)
	val colorUpperA0 = parseColor(4294967295)
	val colorUpperB0 = parseColor(4292270079)
	val colorUpperC0 = parseColor(4294967295)
	val colorUpperD0 = parseColor(4283585106)
	val colorUpperE0 = parseColor(4292452663)
	val colorUpperF0 = parseColor(4294967295)
	val colorUpperG0 = parseColor(4294967295)
	val colorUpperH0 = parseColor(4294967295)
	val colorUpperI0 = parseColor(4294967295)
	val colorUpperJ0 = parseColor(4283652505)
	val colorUpperK0 = parseColor(4288454857)
	val colorUpperL0 = parseColor(4292715799)
	val colorUpperM0 = parseColor(2159985407)
	val colorUpperN0 = parseColor(4292452663)
	val colorUpperO0 = parseColor(4294967295)
	val colorUpperP0 = parseColor(4292927743)
	/**
	 * This aliases colorUpperA0, which must be declared earlier in the object for the value to be
	 * set when read.
	 */
	val colorQ0 = ColorTokens.colorUpperA0
	val colorR0b = parseColor(4294967295)
	val colorS0b = parseColor(4294967295)
	val colorT0b = parseColor(4292452663)
	val colorU0b = parseColor(4294967295)
	val colorV0b = parseColor(4288475631)
	val colorW0b = parseColor(4278198303)
	val colorX0b = parseColor(4294967295)
	val colorY0b = parseColor(4283065186)
	val colorZ0b = parseColor(4291619046)
	val colorA1 = parseColor(4278525727)
	val colorB1 = parseColor(4294967295)
	val colorC1 = parseColor(4283064444)
	val colorD1 = parseColor(4294967295)
	val colorE1 = parseColor(4292011263)
	val colorF1 = parseColor(4278393909)
	val colorG1 = parseColor(4293521390)
	val colorH1 = parseColor(4293126632)
	val colorI1 = parseColor(4292732131)
	val colorJ1 = parseColor(4293916148)
	val colorK1 = parseColor(4294967295)
	/**
	 * This token is built with beta rather than parseColor, so its literal is not in the same form
	 * as the others.
	 */
	val colorL1 = beta(1711276032)
	val colorM1b = parseColor(4294967295)
	val colorN1x = parseColor(4294957782)
	val colorO1 = parseColor(4282449922)
	val colorP1 = parseColor(4294941952)
	val colorQ1b = parseColor(4294967295)
	val colorR1 = parseColor(4288438272)
	val colorS1 = parseColor(4294967295)
	val colorT1 = parseColor(4278225409)
	val colorU1 = parseColor(4278225409)
	val colorV1 = parseColor(4294967295)
	val colorW1 = parseColor(4294967295)
	val colorX1 = parseColor(4284022937)
	val colorY1 = parseColor(4294967295)
	val colorZ1 = parseColor(4284022937)
	val colorUpperA1 = parseColor(4294967295)
	val colorUpperB1 = parseColor(4282337608)
	val colorUpperC1 = parseColor(4281020977)
	val colorUpperD1 = parseColor(4286633426)
	val colorUpperE1 = parseColor(4293718769)
	val colorUpperF1 = parseColor(4285495672)
	val colorUpperG1 = parseColor(4290693575)
	val colorUpperH1 = parseColor(4294245369)
	val colorUpperI1 = parseColor(4294967295)
	val colorUpperJ1 = parseColor(4294967295)
	val colorUpperK1 = parseColor(4294967295)
	val colorUpperL1 = parseColor(4294967295)
	val colorUpperM1 = parseColor(4294967295)
	/**
	 * This is a whole scheme instance, not a single colour, and it is initialised last in the
	 * object.
	 */
	val colorN1 = ColorSchemeDefault.instance
}
