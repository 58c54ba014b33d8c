/*
 * Shows a titled tip block, copying the title and tip layout attributes into two text views once,
 * at construction; nothing in the class updates them afterwards.
 */
package com.pelrerel.haoyi.healthtool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.pelrerel.haoyi.healthtool.R

class TestToolTipComposite : FrameLayout {

    private val title: String?
    private val content: String?
    private val tvtitle: TextView
    private val tvValue: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TestToolTipComposite)
        title = typeArray.getString(R.styleable.TestToolTipComposite_title)
        // The tip attribute supplies the body text shown in tvValue; a missing attribute leaves
        // that text null.
        content = typeArray.getString(R.styleable.TestToolTipComposite_tip)

        typeArray.recycle()

        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.view_testtool_tip_composite, this)
        tvtitle = root.findViewById(R.id.tv_title)
        tvValue = root.findViewById(R.id.tv_value)

        tvtitle.text = title
        tvValue.text = content

    }
}
