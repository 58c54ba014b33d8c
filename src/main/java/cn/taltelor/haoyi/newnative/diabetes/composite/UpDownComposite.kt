/*
 * Two stacked text lines, upper and lower, read from XML attributes and shown once the layout is
 * inflated into this FrameLayout. Each line has a getter that returns its stored field and a
 * setter that updates the field and its TextView together, so the getter always matches the last
 * value set.
 */
package cn.taltelor.haoyi.newnative.diabetes.composite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cn.taltelor.haoyi.R

class UpDownComposite : FrameLayout {
    private var upText: String? = null
    private var downText: String? = null
    private lateinit var upTextView: TextView
    private lateinit var downTextView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.UpDownComposite)
        upText = array.getString(R.styleable.UpDownComposite_up_text)
        downText = array.getString(R.styleable.UpDownComposite_down_text)
        array.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.view_updown_composite, this)
        upTextView = view.findViewById(R.id.tv_up)
        downTextView = view.findViewById(R.id.tv_down)
        upTextView.text = upText
        downTextView.text = downText
    }

    /**
     * Returns an empty string when neither XML nor setValue supplied the upper text.
     */
    fun getValue(): String {
        return upText ?: ""
    }

    fun setValue(text: String?) {
        upText = text
        upTextView.text = text
    }

    fun getDownValue(): String {
        return downText ?: ""
    }

    /**
     * Passing null stores null, so getDownValue then returns an empty string.
     */
    fun setDownValue(text: String?) {
        downText = text
        downTextView.text = text
    }
}
