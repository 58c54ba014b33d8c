/*
 * Labeled single-field input: XML attributes give the label, input type, unit text and unit
 * visibility, and the constructor inflates the layout and applies them. The hint is derived from
 * the label. Callers then read, set, clear and watch the text through the methods below, and
 * isInputNotEmpty also serves as a validation step that warns the user.
 */
package cn.taltelor.haoyi.newnative.diabetes.composite

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.taltelor.baselibrary.utils.ToastUitl
import cn.taltelor.haoyi.R

class TextInputComposite : FrameLayout {
    private var label: String? = null
    private lateinit var labelView: TextView
    private lateinit var unitView: TextView
    private lateinit var inputView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextInputComposite)
        label = array.getString(R.styleable.TextInputComposite_label)
        // the hint attribute is read but the hint is built from the label below
        array.getString(R.styleable.TextInputComposite_hint)
        // Without an inputType attribute the field accepts numbers only (TYPE_CLASS_NUMBER).
        val textType = array.getInt(R.styleable.TextInputComposite_inputType, InputType.TYPE_CLASS_NUMBER)
        val unit = array.getString(R.styleable.TextInputComposite_unit)
        // The unit is shown unless showUnit is set to false.
        val isVisiableUnit = array.getBoolean(R.styleable.TextInputComposite_showUnit, true)
        array.recycle()
        val view = LayoutInflater.from(context).inflate(R.layout.view_textinput_composite, this)
        labelView = view.findViewById(R.id.label)
        unitView = view.findViewById(R.id.unit)
        inputView = view.findViewById(R.id.input)
        labelView.text = label
        unitView.text = unit
        unitView.visibility = if (isVisiableUnit) View.VISIBLE else View.GONE
        // A label of, say, 血糖 gives the hint 请输入血糖; with no label attribute, the template renders
        // the null as the text null.
        inputView.hint = "请输入$label"
        inputView.inputType = textType
    }

    /**
     * Returns whether the input holds text; when it is empty, shows the toast "<label>不能为空!"
     * and returns false.
     */
    fun isInputNotEmpty(): Boolean {
            if (inputView.text == null || inputView.text.isNullOrEmpty()) {
                ToastUitl.showShort("${label}不能为空!")
                return false
            }
            return true
        }

    /**
     * Returns an empty string, never null, when the field has no text.
     */
    fun getInputValue(): String {
        return if (inputView.text == null || inputView.text.isNullOrEmpty()) {
            ""
        } else {
            inputView.text.toString()
        }
    }

    fun setInputValue(value: String?) {
        inputView.text = value
    }

    fun clearInputValue() {
        inputView.text = ""
    }

    /**
     * Only the inner input changes state; super is not called, so this view's own enabled flag
     * keeps its value.
     */
    override fun setEnabled(enabled: Boolean) {
        inputView.isEnabled = enabled
    }

    /**
     * Registers on the inner input, so the watcher sees each edit, including those made by
     * setInputValue and clearInputValue.
     */
    fun addTextChangedListener(watcher: TextWatcher?) {
        inputView.addTextChangedListener(watcher)
    }
}
