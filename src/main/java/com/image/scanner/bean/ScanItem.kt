/*
 * Immutable value for one scan entry; equality compares all four fields.
 */
package com.image.scanner.bean

data class ScanItem(val scanType:String,val title:String,val description:String,val icon:Int)
