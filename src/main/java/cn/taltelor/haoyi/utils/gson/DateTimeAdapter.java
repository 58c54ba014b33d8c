/*
 * Converts java.util.Date values to and from JSON strings for Gson, and leaves the text format to
 * DateUtils, so writing and reading use one shared date-time format.
 */
package cn.taltelor.haoyi.utils.gson;

import cn.taltelor.haoyi.commons.DateUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class DateTimeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        // The date is first turned into text, and that text is then given back to the Gson
        // context, so the JSON value is a plain string rather than an object.
        return jsonSerializationContext.serialize(DateUtils.dateTimeToString(date));
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // The element must be readable as a string; how that text becomes a Date is decided by
        // DateUtils.
        return DateUtils.stringToDateTime(jsonElement.getAsString());
    }
}
