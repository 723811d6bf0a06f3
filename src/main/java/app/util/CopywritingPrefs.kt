package app.util

/** 服务端下发的文案与开关, 与 ConfigUtils 同一存储 */
typealias CopywritingPrefs = ConfigUtils
