/*
 * Row view with a left label and a right EditText, configured once from XML attributes in the
 * three-argument constructor, which the other two constructors reach by delegation. Attributes are
 * read into fields, the layout is inflated into this FrameLayout, and the child views are then
 * filled from those fields. The required marker and the arrow are shown or removed by their flags.
 * Afterward only the right text can change, through setRightText, which updates both the stored
 * field and the EditText.
 */
package cn.taltelor.haoyi.newnative.diabetes.composite

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.taltelor.haoyi.R

class LeftRightComposite : FrameLayout {
    private var leftText: String? = null
    private var rightText: String? = null
    private var rightTextHint: String? = null
    private var rightDrawable: Drawable? = null
    private var showRequiredIcon = false
    private var showArrow = false
    private var isEditable = false
    private lateinit var leftView: TextView
    private lateinit var rightView: EditText
    private lateinit var requiredIconView: TextView
    private lateinit var arrowView: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LeftRightComposite)
        leftText = array.getString(R.styleable.LeftRightComposite_leftText)
        rightText = array.getString(R.styleable.LeftRightComposite_rightText)
        rightTextHint = array.getString(R.styleable.LeftRightComposite_rightTextHint)
        rightDrawable = array.getDrawable(R.styleable.LeftRightComposite_rightDrawable)
        showRequiredIcon = array.getBoolean(R.styleable.LeftRightComposite_showRequiredIcon, false)
        showArrow = array.getBoolean(R.styleable.LeftRightComposite_showArrow, false)
        // Defaults to true when the attribute is absent, unlike the two display flags above, which
        // default to false.
        isEditable = array.getBoolean(R.styleable.LeftRightComposite_isEditable, true)
        // Recycled after the last read, since the array must not be used afterward.
        array.recycle()

        // Inflating with this as root attaches the layout's views to this FrameLayout, so the
        // findViewById lookups below search them.
        val view = LayoutInflater.from(context).inflate(R.layout.view_leftright_composite, this)
        leftView = view.findViewById(R.id.tv_left)
        rightView = view.findViewById(R.id.et_right)
        requiredIconView = view.findViewById(R.id.tv_lefticon)
        arrowView = view.findViewById(R.id.iv_arrow)

        leftView.text = leftText
        rightView.setText(rightText)
        rightView.hint = rightTextHint
        // The field is disabled when it is not editable or shows an arrow, so an arrow row
        // on an editable field acts as a picker.
        rightView.isEnabled = isEditable && !showArrow
        // Puts the drawable, if any, at the end of the field; a null drawable leaves that side
        // empty.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
        requiredIconView.visibility = if (showRequiredIcon) View.VISIBLE else View.GONE
        arrowView.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    /**
     * Yields an empty string when the leftText attribute was absent.
     */
    fun getLeftText(): String {
        return leftText ?: ""
    }

    /**
     * Returns the stored field, set from XML or setRightText; text typed into the EditText is not
     * read back here.
     */
    fun getRightText(): String {
        return rightText ?: ""
    }

    fun setRightText(text: String?) {
        rightText = text
        rightView.setText(text)
    }
}
