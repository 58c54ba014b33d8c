/*
 * Image payload that Gson fills from a custom message's content; it adds to the SDK image element
 * a list of image infos, read from the JSON key ImageInfoArray.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;

import java.util.ArrayList;

/**
 * 自定义图片消息
 */
public class CustomImageMessage extends TIMImageElem {
    @SerializedName("ImageInfoArray")
    private ArrayList<TIMImage> imageInfoArray = new ArrayList<>();

    public ArrayList<TIMImage> getImageInfoArray() {
        return imageInfoArray;
    }

    public void setImageInfoArray(ArrayList<TIMImage> imageInfoArray) {
        this.imageInfoArray = imageInfoArray;
    }
}
