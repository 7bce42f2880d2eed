/*
 * Watches an EditText and rewrites what the user types, either as an MM/YY expiry date or as a
 * card number split into groups. afterTextChanged picks the mode by the field's id and detaches
 * itself while it rewrites the text, so its own setText does not call it again. It then reattaches
 * and reports the final text and field id to the listener. Card mode keeps the previous formatted
 * length to tell typing from deleting when it moves the cursor past a separator.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.ViewIds
import com.payu.ui.view.fragments.CardInputCallback
import com.payu.ui.view.fragments.FragmentMarker

/**
 * groupSize counts one group's digits plus its separator, so 5 gives groups of four digits.
 */
class CardTextFormatter(
    private val editText: EditText?, private val groupSize: Int,
    private val separator: Char,
    private val listener: FragmentMarker?
) : TextWatcher {
    /**
     * Length of the last formatted card text; a longer new text means typing, a shorter one
     * deleting.
     */
    private var previousLength = 0
    /**
     * Text length just before the edit, used by the expiry branch to detect a deletion.
     */
    private var beforeLength = 0
    /**
     * Only set for the et_add_card field, so other fields use the plain grouping.
     */
    private var isAmex = false
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeLength = s?.length ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        var formattedString = ""
        if (editText != null && editText.id == ViewIds.etExpiry) {
            // expiry date input
            editText.removeTextChangedListener(this)
            // Deleting the slash from 12/3 leaves 123, which is formatted back to 12/3; an invalid
            // month clears the field.
            if (beforeLength > 0 && beforeLength > editable.length) {
                val shouldOmitFormatting = editable.indexOf("/", 0, true) == -1
                if (shouldOmitFormatting && editable.length > 2) {
                    val monthText = editable.subSequence(0, 2)
                        .toString()
                    if (isValidMonth(monthText)) {
                        editText.setText(
                            formatExpiry(editable.toString())
                                .also { formattedString = it })
                        editText.setSelection(formattedString.length)
                    } else editText.text?.clear()
                }
            } else if (editable.length == 5) {
                //when pasting exact 05/20
                val monthText = editable.subSequence(0, 2).toString()
                // A five-character paste with an invalid month, such as 13/20, loses its first two
                // characters.
                if (!isValidMonth(monthText)) editable.replace(0, 2, "")
            } else if (editable.length == 3) {
                val monthText = editable.subSequence(0, 2).toString()
                // Typing a third character inserts the slash: 123 becomes 12/3 with the cursor at
                // the end, while 133 clears the field.
                if (isValidMonth(monthText)) {
                    editText.setText(
                        formatExpiry(editable.toString())
                            .also { formattedString = it })
                    editText.setSelection(formattedString.length)
                } else editText.text?.clear()
            } else if (editable.length < 3) {
                val monthText = editable.toString()
                // One or two characters must already form a possible month: 1 stays, but 2 clears
                // the field.
                if (!isValidMonth(monthText)) editText.text?.clear()
            }
            (listener as CardInputCallback?)?.onInputChanged(editText.text.toString(), editText.id)
            // Reattached only after all edits above, so none of them calls this method again.
            editText.addTextChangedListener(this)
        } else {
            // Card mode formats only non-empty text; empty text or a separator with code 0 passes
            // the raw text to the listener.
            if (editable.isNotEmpty() && separator.code != 0) {
                val sourceString = editable.toString()
                val sourceStringWithoutHyphen =
                    sourceString.replace("[^0-9]".toRegex(), "")
                if (editText != null && editText.id == ViewIds.et_add_card) {
                    // 34 or 37 counts as Amex only once at least one more digit follows.
                    isAmex = sourceStringWithoutHyphen.matches("^3[47][\\d]+".toRegex())
                }
                // With no digits left, the field is set to empty text.
                if (TextUtils.isEmpty(sourceStringWithoutHyphen)
                    || sourceStringWithoutHyphen.equals(separator.toString(), ignoreCase = true)
                ) {
                    ""
                } else {
                    val sourceStringWithoutHyphenLength = sourceStringWithoutHyphen.length
                    val stringBuilder = StringBuilder()
                    for (i in 0 until sourceStringWithoutHyphenLength) {
                        stringBuilder.append(sourceStringWithoutHyphen[i])
                        if (isAmex) {
                            // Amex numbers are split after the 4th and 10th digits
                            if (i + 1 == 4 || i + 1 == 10) {
                                if (i + 1 != sourceStringWithoutHyphenLength) stringBuilder.append(
                                    separator
                                )
                            }
                        } else {
                            // With groupSize 5 a separator follows every fourth digit but never
                            // the last one: 41111111 becomes 4111-1111 with a hyphen.
                            if ((i + 1) % (groupSize - 1) == 0 && i + 1 != sourceStringWithoutHyphenLength) {
                                stringBuilder.append(separator)
                            }
                        }
                    }
                    stringBuilder.toString()
                }.also { formattedString = it }
                // Read before setText, so it is the cursor position in the unformatted text.
                var currentPosition = editText?.selectionStart
                editText?.removeTextChangedListener(this)
                editText?.setText(formattedString)
                val formattedStringLength = formattedString.length
                if (currentPosition != formattedStringLength && formattedStringLength > 0) {
                    if (isAmex) {
                        // Positions 5 and 12 sit just after the Amex separators in 4-6-5 grouping.
                        // Typing 37828 moves the cursor from 5 to 6, past the new separator, and
                        // position 15 jumps to the end.
                        if (currentPosition == 5 || currentPosition == 12) {
                            currentPosition = if (formattedStringLength > previousLength) {
                                currentPosition!! + 1
                            } else if (formattedStringLength < previousLength) {
                                currentPosition!! - 1
                            } else {
                                currentPosition
                            }
                        } else if (currentPosition == 15) {
                            currentPosition = formattedStringLength
                        }
                    } else {
                        // With groupSize 5, typing 41111 leaves the cursor at 5, and the longer
                        // 4111-1 moves it to 6.
                        if (currentPosition!! > 0 && currentPosition % groupSize == 0) {
                            if (formattedStringLength > previousLength) {
                                currentPosition = currentPosition + 1
                            } else if (formattedStringLength < previousLength) {
                                currentPosition = currentPosition - 1
                            }
                        }
                    }
                    // Clamped so the cursor never passes the end of the formatted text.
                    editText?.setSelection(currentPosition!!.coerceAtMost(formattedStringLength))
                } else {
                    editText?.setSelection(editText.text!!.length)
                }
                editText?.addTextChangedListener(this)
                previousLength = formattedStringLength
                (listener as CardInputCallback?)?.onInputChanged(formattedString, editText?.id!!)
            } else {
                // An emptied field resets the length, so the next digit counts as typing.
                if (editable.isEmpty()) previousLength = 0
                (listener as CardInputCallback?)?.onInputChanged(editable.toString(), editText?.id!!)
            }
        }
    }

    companion object {
        /**
         * Puts a slash before the third character and leaves shorter strings unchanged: 1225
         * becomes 12/25.
         */
        fun formatExpiry(value: String): String {
            var countForSlash = 0
            val newString = StringBuilder()
            for (ch in value) {
                if (countForSlash == 2) newString.append("/")
                countForSlash++
                newString.append(ch)
            }
            return newString.toString()
        }

        /**
         * Accepts a first digit of 0 or 1 or a two-digit value below 13, and rejects any other
         * length.
         */
        fun isValidMonth(value: String): Boolean {
            val length = value.length
            if (length == 1) {
                return value.toInt() < 2
            } else if (value.length == 2) {
                return value.toInt() < 13
            }
            return false
        }
    }
}
