/*
 * Data holder whose four properties have no defaults, so callers must supply all of them.
 */
package com.mellavo.camerastudy.http.bean

data class LearnSubjectItem(
    var subject_id:Int,
    var point_id:Int,
    var point:String,
    var accuracy:String,
)
