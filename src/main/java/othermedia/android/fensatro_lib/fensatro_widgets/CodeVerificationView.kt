/*
 * Shows a row of single-character input cards, whose count comes from the chars attribute, and
 * publishes the joined code once all of them are filled. Each constructor calls init, which reads
 * the styled attributes, inflates the container and builds one card per character. Every EditText
 * is registered in inputs in index order, with a key listener and a text watcher that receive this
 * view and that index. submitIfComplete joins the current inputs and pushes the result through
 * codeVerificationSubject only when its length equals numberOfChars.
 */
package othermedia.android.fensatro_lib.fensatro_widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import de.galvovio.west_ham_united.R
import subjects.CartSubject
import app.listener.CodeInputKeyListener
import app.listener.CodeTextWatcher

class CodeVerificationView : LinearLayout {


    private lateinit var inputsContainer : LinearLayout
    /**
     * These stay 0, a fully transparent color, when the matching attribute is not set.
     */
    private var backgroundColor : Int           = 0
    private var textColor       : Int           = 0

    /**
     * The default of 3 is kept when the chars attribute is absent; the count of cards is fixed
     * when init runs, so changing this later adds or removes none.
     */
    var numberOfChars    : Int = 3
    val inputs                   : MutableList<EditText> = mutableListOf()
    var codeVerificationSubject  : CartSubject<String> = CartSubject()


    /**
     * Joins the inputs in list order and skips empty ones; with three inputs holding 4, nothing
     * and 2 it returns 42, whose length of 2 stops submitIfComplete from emitting.
     */
    private val verificationCode : String
        get() {
            val stringBuilder : StringBuilder = StringBuilder()
            for (editText in inputs) {
                val input : String = editText.text.toString()
                if ( input.isNotEmpty() ) {
                    stringBuilder.append( input )
                }
            }
            return stringBuilder.toString()
        }


    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }


    @SuppressLint("CheckResult")
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {

        // attrs and defStyle come from whichever constructor ran; the recycle below must follow
        // the last read.
        val attributes  : TypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CodeVerificationView, defStyle, 0)

        if ( attributes.hasValue(R.styleable.CodeVerificationView_chars) ) {
            numberOfChars   = attributes.getInteger( R.styleable.CodeVerificationView_chars    , numberOfChars  )
        }
        if ( attributes.hasValue(R.styleable.CodeVerificationView_backgroundColor) ) {
            backgroundColor = attributes.getColor  ( R.styleable.CodeVerificationView_backgroundColor, ContextCompat.getColor(this.context, android.R.color.darker_gray) )
        }
        if ( attributes.hasValue(R.styleable.CodeVerificationView_textColor) ) {
            textColor       = attributes.getColor  ( R.styleable.CodeVerificationView_textColor, ContextCompat.getColor(this.context, android.R.color.darker_gray)       )
        }
        attributes.recycle()

        // Inflating with this view as root attaches the layout and returns this view, so the cast
        // holds and inputs_container is looked up among the new children.
        inflate(context, R.layout.code_verification_layout, this)
            .let { it as LinearLayout }.run {
                inputsContainer = findViewById(R.id.inputs_container)
            }

        // One card with a single-character input per expected code character
        for ( i in 0 until numberOfChars ) {
            // Inflated without attaching so it can be added to inputsContainer instead of this
            // view; the root of code_verification_input must be a CardView for the cast below.
            LayoutInflater.from(context)
                .inflate      (R.layout.code_verification_input, this, false)
                .also  { inputView ->
                    inputView.findViewById<EditText>(R.id.input)
                        .apply {
                            setTextColor(textColor)
                            (inputView as CardView).setCardBackgroundColor(backgroundColor)
                            inputs.add(this)
                            setOnKeyListener  (CodeInputKeyListener(this@CodeVerificationView, this, i)   )
                            addTextChangedListener(CodeTextWatcher(this@CodeVerificationView, i) )
                        }
                    inputsContainer.addView(inputView)
                }
        }

    }


    companion object {

        // Publishes the entered code once every input holds a character
        @JvmStatic
        fun submitIfComplete(view: CodeVerificationView) {
            with(view) {
                val verificationCode : String = verificationCode
                // Each call made while every input is filled emits again, so subscribers can
                // receive the same code more than once.
                if ( verificationCode.length == numberOfChars ) {
                    codeVerificationSubject.onNext( verificationCode )
                }
            }
        }
    }


}
