/*
 * Section header view with a title and a right-side text, both read from XML attributes and set
 * once in the three-argument constructor after the layout is inflated into this FrameLayout.
 * Afterward callers can only attach a click listener to the right-side text.
 */
package cn.taltelor.haoyi.newnative.diabetes.composite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.taltelor.haoyi.R

class PartTitleComposite : FrameLayout {
    private var title: String? = null
    private var rightText: String? = null
    private lateinit var titleView: TextView
    /**
     * A val with no initializer, so it is assigned exactly once in the constructor body below.
     */
    private val rightTextView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PartTitleComposite)
        title = typedArray.getString(R.styleable.PartTitleComposite_part_title)
        rightText = typedArray.getString(R.styleable.PartTitleComposite_part_right_text)
        typedArray.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.view_parttitle_composite, this)
        titleView = view.findViewById(R.id.tv_title)
        rightTextView = view.findViewById(R.id.tv_right)
        titleView.text = title
        rightTextView.text = rightText
    }

    /**
     * Only the right-side text receives the listener; the title has none, and a later call
     * replaces the earlier listener.
     */
    fun setOnRightClickListenter(listener: View.OnClickListener) {
        rightTextView.setOnClickListener(listener)
    }
}
