/*
 * Holds one past problem with its subject, knowledge points, images and creation time, with no
 * defaults given.
 */
package com.mellavo.camerastudy.http.bean

data class HistoryItem(
    var problem_id: Int,
    var problem: String,
    var subject: String,
    var knowledge_points: List<String>,
    var problem_images: List<String>,
    var create_at: String
)
