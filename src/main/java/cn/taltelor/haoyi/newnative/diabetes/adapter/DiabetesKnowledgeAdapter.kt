/*
 * Binds each GoodLook article to a zixun_item row, filling in the subject, the body as plain text,
 * the date with the read count, a rounded cover image and a divider. The base adapter calls
 * convert for each row it binds, so this formatting runs again every time a row is reused.
 */
package cn.taltelor.haoyi.newnative.diabetes.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView

import cn.taltelor.baselibrary.utils.FormatUtil
import cn.taltelor.baselibrary.utils.TimeUtil
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DiabetesKnowledgeAdapter(context: Context) : BaseQuickAdapter<GoodLook, BaseViewHolder>(R.layout.zixun_item){
    override fun convert(holder: BaseViewHolder, goodLook: GoodLook) {
        holder.setText(R.id.docSubject_TextView, FormatUtil.checkValue(goodLook.docSubject))
        // Content arrives as HTML, and fromHtml turns it into plain text, dropping the markup;
        // checkValue is applied to both the raw string and the result.
        holder.setText(
            R.id.content_TextView,
            FormatUtil.checkValue(Html.fromHtml(FormatUtil.checkValue(goodLook.content)).toString())
        )
        // createTime is parsed with the full date-time pattern and written back as a date only,
        // followed by three spaces and the read count.
        holder.setText(R.id.other_TextView,
            FormatUtil.checkValue(
                TimeUtil.getStringByFormat(
                    FormatUtil.checkValue(goodLook.createTime),
                    TimeUtil.dateFormatYMDHMS,
                    TimeUtil.dateFormatYMD
                ) + "   阅读量 ${goodLook.docRead}"
            ))
        val cover_ImageView = holder.getView<ImageView>(R.id.cover_ImageView)
        ImageLoaderUtil.displayRound(context, cover_ImageView, goodLook.cover)
        // Only the last row hides its divider. With 5 items, position 4 gets INVISIBLE, which
        // keeps the row height unchanged.
        holder.getView<View>(R.id.driver).visibility =
            if (holder.layoutPosition == (itemCount - 1)) View.INVISIBLE else View.VISIBLE
    }
}
