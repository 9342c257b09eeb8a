/*
 * Callback through which an implementer receives the integer of a chosen option.
 */
package com.example.waterbudjetapp.osmapp.data

interface ItemClicked {
    fun optionClicked(option: Int)
}
