package unnamed

/**
 * Inline class: wraps one Int at no allocation cost, with a default of 1.
 */
@JvmInline
value class AndroidContentDataType(val androidAutofillType: Int = 1) : AccessibilityNodeWrapper
// 这是一个内联类 属性 : 类型 = 默认值
