/*
 * Builds a table of packed key values once, when the object is first used. init runs
 * KeyPacker.pack over a fixed series of integers and keeps fourteen of the results in @JvmField
 * Long fields named after their input. Other inputs are packed, or passed five at a time to
 * RangeChecks2.checkRanges, and those results are dropped. isEqual then compares two packed
 * values.
 */
package unnamed

object KeyCodes {
    /**
     * A compile-time constant that never goes through KeyPacker.pack, so it need not equal the
     * packed value init computes for 0.
     */
    const val keyCodeUnknown = 0

    @JvmField
    val keyCode4: Long

    @JvmField
    val keyCode19: Long

    @JvmField
    val keyCode20: Long

    @JvmField
    val keyCode21: Long

    @JvmField
    val keyCode22: Long

    @JvmField
    val keyCode23: Long

    @JvmField
    val keyCode61: Long

    @JvmField
    val keyCode62: Long

    @JvmField
    val keyCode66: Long

    @JvmField
    val keyCode67: Long

    @JvmField
    val keyCode111: Long

    @JvmField
    val keyCode92: Long

    @JvmField
    val keyCode93: Long

    @JvmField
    val keyCode160: Long

    /**
     * Statements run in source order, and Kotlin requires every val without an initializer to be
     * assigned here before initialisation ends.
     */
    init {
        KeyPacker.pack(0)
        KeyPacker.pack(1)
        KeyPacker.pack(2)
        KeyPacker.pack(3)
        keyCode4 = KeyPacker.pack(4)
        // The results of checkRanges and of unstored pack calls are discarded, and any effect they
        // have lives inside RangeChecks2 and KeyPacker. Check those before deleting or reordering
        // these lines.
        RangeChecks2.checkRanges(259, 260, 261, 262, 263)
        RangeChecks2.checkRanges(280, 281, 282, 283, 5)
        KeyPacker.pack(6)
        keyCode19 = KeyPacker.pack(19)
        keyCode20 = KeyPacker.pack(20)
        keyCode21 = KeyPacker.pack(21)
        keyCode22 = KeyPacker.pack(22)
        keyCode23 = KeyPacker.pack(23)
        RangeChecks2.checkRanges(268, 269, 270, 271, 24)
        RangeChecks2.checkRanges(25, 26, 27, 28, 7)
        RangeChecks2.checkRanges(8, 9, 10, 11, 12)
        RangeChecks2.checkRanges(13, 14, 15, 16, 81)
        RangeChecks2.checkRanges(69, 17, 70, 18, 29)
        RangeChecks2.checkRanges(30, 31, 32, 33, 34)
        RangeChecks2.checkRanges(35, 36, 37, 38, 39)
        RangeChecks2.checkRanges(40, 41, 42, 43, 44)
        RangeChecks2.checkRanges(45, 46, 47, 48, 49)
        RangeChecks2.checkRanges(50, 51, 52, 53, 54)
        RangeChecks2.checkRanges(55, 56, 57, 58, 59)
        KeyPacker.pack(60)
        keyCode61 = KeyPacker.pack(61)
        keyCode62 = KeyPacker.pack(62)
        KeyPacker.pack(63)
        KeyPacker.pack(64)
        KeyPacker.pack(65)
        keyCode66 = KeyPacker.pack(66)
        keyCode67 = KeyPacker.pack(67)
        KeyPacker.pack(112)
        // pack(112) comes before pack(111); the sequence is not sorted, so find an entry by its
        // input, not by its position.
        keyCode111 = KeyPacker.pack(111)
        RangeChecks2.checkRanges(113, 114, 115, 116, 117)
        RangeChecks2.checkRanges(118, 119, 120, 121, 122)
        RangeChecks2.checkRanges(123, 124, 277, 278, 279)
        RangeChecks2.checkRanges(68, 71, 72, 76, 73)
        RangeChecks2.checkRanges(74, 75, 77, 78, 79)
        KeyPacker.pack(80)
        KeyPacker.pack(82)
        KeyPacker.pack(83)
        KeyPacker.pack(84)
        keyCode92 = KeyPacker.pack(92)
        keyCode93 = KeyPacker.pack(93)
        RangeChecks2.checkRanges(94, 95, 96, 97, 98)
        RangeChecks2.checkRanges(99, 100, 101, 102, 103)
        RangeChecks2.checkRanges(104, 105, 106, 107, 108)
        RangeChecks2.checkRanges(109, 110, 188, 189, 190)
        RangeChecks2.checkRanges(191, 192, 193, 194, 195)
        RangeChecks2.checkRanges(196, 197, 198, 199, 200)
        RangeChecks2.checkRanges(201, 202, 203, 125, 131)
        RangeChecks2.checkRanges(132, 133, 134, 135, 136)
        RangeChecks2.checkRanges(137, 138, 139, 140, 141)
        RangeChecks2.checkRanges(142, 143, 144, 145, 146)
        RangeChecks2.checkRanges(147, 148, 149, 150, 151)
        RangeChecks2.checkRanges(152, 153, 154, 155, 156)
        KeyPacker.pack(157)
        KeyPacker.pack(158)
        KeyPacker.pack(159)
        keyCode160 = KeyPacker.pack(160)
        RangeChecks2.checkRanges(161, 162, 163, 126, 127)
        RangeChecks2.checkRanges(85, 86, 130, 87, 88)
        RangeChecks2.checkRanges(89, 90, 128, 222, 129)
        RangeChecks2.checkRanges(226, 272, 273, 274, 275)
        RangeChecks2.checkRanges(91, 164, 165, 166, 167)
        RangeChecks2.checkRanges(168, 169, 170, 171, 172)
        RangeChecks2.checkRanges(173, 174, 175, 176, 177)
        RangeChecks2.checkRanges(178, 179, 180, 181, 182)
        RangeChecks2.checkRanges(183, 184, 185, 186, 187)
        RangeChecks2.checkRanges(204, 205, 206, 207, 208)
        RangeChecks2.checkRanges(209, 210, 211, 212, 213)
        RangeChecks2.checkRanges(214, 215, 216, 217, 218)
        RangeChecks2.checkRanges(219, 220, 221, 223, 224)
        RangeChecks2.checkRanges(276, 225, 229, 230, 231)
        RangeChecks2.checkRanges(232, 233, 234, 235, 236)
        RangeChecks2.checkRanges(237, 238, 239, 240, 241)
        RangeChecks2.checkRanges(242, 243, 244, 245, 246)
        RangeChecks2.checkRanges(247, 248, 249, 250, 251)
        RangeChecks2.checkRanges(252, 253, 254, 255, 256)
        RangeChecks2.checkRanges(257, 258, 264, 265, 266)
        RangeChecks2.checkRanges(267, 284, 285, 286, 287)
        KeyPacker.pack(288)
    }

    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean {
        // Plain Long equality, so both arguments must already be packed: compare against keyCode66
        // rather than the raw 66, because the fields hold pack(N), not N.
        return first == second
    }
}
