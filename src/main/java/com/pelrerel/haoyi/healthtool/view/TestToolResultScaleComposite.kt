/*
 * Shows one evaluation index with its normal range and places the actual reading in one of three
 * level slots: low, middle or high. The reading comes from the actualValue attribute, or later
 * from setActualValue or setValues. Each of these goes through setActualValueScale, which hides
 * all three slots and then reveals only the one that matches the reading. A negative reading,
 * including the -1 default, leaves every slot hidden.
 */
package com.pelrerel.haoyi.healthtool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelrerel.haoyi.healthtool.R
import com.pelrerel.haoyi.healthtool.bean.EvaluationIndexResult

class TestToolResultScaleComposite : FrameLayout {

    private val leftText: String?
    private val normalValue: String?
    private var actualValue: Float = -1f
    private val showUnit: Boolean

    private val leftView: TextView
    private val normalValueView: TextView
    private val normalValueSymbolView: TextView
    private val levelLowValueView: TextView
    private val levelMiddleValueView: TextView
    private val levelHighValueView: TextView
    private val normalValueUnitView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TestToolResultScaleComposite)
        leftText = typeArray.getString(R.styleable.TestToolResultScaleComposite_leftText)
        normalValue = typeArray.getString(R.styleable.TestToolResultScaleComposite_normalValue)
        actualValue = typeArray.getFloat(R.styleable.TestToolResultScaleComposite_actualValue, -1f)
        showUnit = typeArray.getBoolean(R.styleable.TestToolResultScaleComposite_showUnit, true)
        typeArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.view_testtool_resultscale_composite, this)
        leftView = findViewById(R.id.leftText)
        normalValueView = findViewById(R.id.normalValue)
        normalValueSymbolView = findViewById(R.id.normalValueSymbol)
        levelLowValueView = findViewById(R.id.levelLowValue)
        levelMiddleValueView = findViewById(R.id.levelMiddleValue)
        levelHighValueView = findViewById(R.id.levelHighValue)
        normalValueUnitView = findViewById(R.id.normalValueUnit)
        leftView.text = leftText
        normalValueView.text = normalValue
        // GONE rather than INVISIBLE, so a hidden unit gives up its space.
        normalValueUnitView.visibility = if (showUnit) View.VISIBLE else View.GONE
        setActualValueScale()
    }

    fun setActualValue(actualValue: Float) {
        this.actualValue = actualValue
        setActualValueScale()
    }


    fun setValues(data: EvaluationIndexResult) {

        if(!data.resultValue.isNullOrEmpty())
            // resultValue must parse as a float, since toFloat throws on any other text; an empty
            // or null result keeps the previous reading.
            setActualValue(data.resultValue!!.toFloat())

        normalValueView.text = data.normalValue

        // A range written with a dash, such as 3.9-6.1, hides the separate symbol view; nothing
        // here shows it again, so a later value without a dash keeps it hidden.
        if(data.normalValue?.contains("-") == true)
            normalValueSymbolView.visibility = View.GONE
    }

    private fun setActualValueScale() {
        // All slots are hidden first so a previous reading never stays visible beside the new one.
        levelLowValueView.visibility = View.INVISIBLE
        levelMiddleValueView.visibility = View.INVISIBLE
        levelHighValueView.visibility = View.INVISIBLE
        if(actualValue >= 0){
            //正常范围4.4以前，4.4-7.0为一级高，7.0之后为二级高
            if(actualValue < 4.4 && actualValue >= 0){
                levelLowValueView.text = actualValue.toString()
                levelLowValueView.visibility = View.VISIBLE
            } else if(actualValue > 7.0){
                levelHighValueView.text = actualValue.toString()
                levelHighValueView.visibility = View.VISIBLE
            } else {
                levelMiddleValueView.text = actualValue.toString()
                levelMiddleValueView.visibility = View.VISIBLE
            }
        }
    }
}
