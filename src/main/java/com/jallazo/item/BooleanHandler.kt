/*
 * A function object that takes a Boolean success flag and returns Unit.
 */
package com.jallazo.item

class BooleanHandler : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

    }
}
