package com.pelnovan.facecap.identy.utils

/**
 * The server's template names, one per finger (`template_name` in its answers).
 */
enum class Template {
    right_index_template,
    right_middle_template,
    right_ring_template,
    right_little_template,
    left_index_template,
    left_middle_template,
    left_ring_template,
    left_little_template,
    right_thumb_template,
    left_thumb_template
}
