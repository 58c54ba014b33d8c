// Host API of the app's Flutter bridge, in the form Pigeon (v1) generates it from the Dart
// definition of NativeBridge: one BasicMessageChannel per host method, named
// "dev.flutter.pigeon.NativeBridge.<method>", data classes sent as maps.

package cn.taltelor.haoyi;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Generated class from Pigeon. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class NativeBridgeApi {

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class SharedParameters {
        /**
         * Like City, every field here has a setter because the native side fills this object and
         * sharedParameters() returns it. An unset field stays null and is sent as null.
         */
        private Map<String, String> httpHeaders;

        public Map<String, String> getHttpHeaders() {
            return httpHeaders;
        }

        public void setHttpHeaders(Map<String, String> setterArg) {
            this.httpHeaders = setterArg;
        }

        private String env;

        public String getEnv() {
            return env;
        }

        public void setEnv(String setterArg) {
            this.env = setterArg;
        }

        private String baseUrl;

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String setterArg) {
            this.baseUrl = setterArg;
        }

        private String baseH5Url;

        public String getBaseH5Url() {
            return baseH5Url;
        }

        public void setBaseH5Url(String setterArg) {
            this.baseH5Url = setterArg;
        }

        private City currentCity;

        public City getCurrentCity() {
            return currentCity;
        }

        public void setCurrentCity(City setterArg) {
            this.currentCity = setterArg;
        }

        /**
         * Keys and values of arguments go through this codec's writeValue, so each entry must be a
         * standard codec type or one of the data classes in this file.
         */
        private Map<Object, Object> arguments;

        public Map<Object, Object> getArguments() {
            return arguments;
        }

        public void setArguments(Map<Object, Object> setterArg) {
            this.arguments = setterArg;
        }

        /**
         * Keys must match the strings fromMap reads; renaming one side alone makes that field
         * arrive null. httpHeaders and arguments are put in as the same map objects, not copies.
         */
        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("httpHeaders", httpHeaders);
            toMapResult.put("env", env);
            toMapResult.put("baseUrl", baseUrl);
            toMapResult.put("baseH5Url", baseH5Url);
            // A null city stays null instead of becoming an empty map, so the receiving side also
            // sees no city.
            toMapResult.put("currentCity", (currentCity == null) ? null : currentCity.toMap());
            toMapResult.put("arguments", arguments);
            return toMapResult;
        }

        /**
         * The casts only check the outer type at run time: a missing key gives a null field, and a
         * value of another type, such as a number for env, throws ClassCastException.
         */
        static SharedParameters fromMap(Map<String, Object> map) {
            SharedParameters fromMapResult = new SharedParameters();
            Object httpHeaders = map.get("httpHeaders");
            fromMapResult.httpHeaders = (Map<String, String>) httpHeaders;
            Object env = map.get("env");
            fromMapResult.env = (String) env;
            Object baseUrl = map.get("baseUrl");
            fromMapResult.baseUrl = (String) baseUrl;
            Object baseH5Url = map.get("baseH5Url");
            fromMapResult.baseH5Url = (String) baseH5Url;
            Object currentCity = map.get("currentCity");
            // currentCity arrives as the plain map produced by City.toMap, not as a value tagged
            // 131, which is why it is cast to Map and decoded here.
            fromMapResult.currentCity = (currentCity == null) ? null : City.fromMap((Map<String, Object>) currentCity);
            Object arguments = map.get("arguments");
            fromMapResult.arguments = (Map<Object, Object>) arguments;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class City {
        /**
         * cityCode and cityName travel under these exact key strings in both toMap and fromMap.
         */
        private String cityCode;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String setterArg) {
            this.cityCode = setterArg;
        }

        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String setterArg) {
            this.cityName = setterArg;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("cityCode", cityCode);
            toMapResult.put("cityName", cityName);
            return toMapResult;
        }

        /**
         * A map without these keys gives a City with null fields rather than an error.
         */
        static City fromMap(Map<String, Object> map) {
            City fromMapResult = new City();
            Object cityCode = map.get("cityCode");
            fromMapResult.cityCode = (String) cityCode;
            Object cityName = map.get("cityName");
            fromMapResult.cityName = (String) cityName;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class RouteTarget {
        /**
         * RouteTarget has getters only, so its fields are set solely by fromMap when the codec
         * reads tag 134 from a navigationTo message.
         */
        private String name;

        public String getName() {
            return name;
        }

        /**
         * Only the Map type is checked when parameters is decoded; its entries are whatever
         * standard values Dart sent, with no conversion.
         */
        private Map<Object, Object> parameters;

        public Map<Object, Object> getParameters() {
            return parameters;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("name", name);
            toMapResult.put("parameters", parameters);
            return toMapResult;
        }

        static RouteTarget fromMap(Map<String, Object> map) {
            RouteTarget fromMapResult = new RouteTarget();
            Object name = map.get("name");
            fromMapResult.name = (String) name;
            Object parameters = map.get("parameters");
            fromMapResult.parameters = (Map<Object, Object>) parameters;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class CallBack {

        /**
         * CallBack carries no data, so a CallBack reply is just tag 128 followed by an empty map.
         */
        Map<String, Object> toMap() {
            return new HashMap<>();
        }

        /**
         * The incoming map is ignored; any entries Dart sends for this type are dropped.
         */
        static CallBack fromMap(Map<String, Object> map) {
            return new CallBack();
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class ShowNavigationActionSheetParameters {
        /**
         * Coordinates are kept as the strings Dart sent; nothing here parses or range-checks them.
         */
        private String longitude;

        public String getLongitude() {
            return longitude;
        }

        private String latitude;

        public String getLatitude() {
            return latitude;
        }

        private String poiName;

        public String getPoiName() {
            return poiName;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("longitude", longitude);
            toMapResult.put("latitude", latitude);
            toMapResult.put("poiName", poiName);
            return toMapResult;
        }

        static ShowNavigationActionSheetParameters fromMap(Map<String, Object> map) {
            ShowNavigationActionSheetParameters fromMapResult = new ShowNavigationActionSheetParameters();
            Object longitude = map.get("longitude");
            fromMapResult.longitude = (String) longitude;
            Object latitude = map.get("latitude");
            fromMapResult.latitude = (String) latitude;
            Object poiName = map.get("poiName");
            fromMapResult.poiName = (String) poiName;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class ShowLoadingParameters {

        /**
         * Like CallBack, this type has no fields, so its map is always empty.
         */
        Map<String, Object> toMap() {
            return new HashMap<>();
        }

        static ShowLoadingParameters fromMap(Map<String, Object> map) {
            return new ShowLoadingParameters();
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class MakePhoneCallParameters {
        /**
         * phoneNum is passed through unchanged; a missing key leaves it null.
         */
        private String phoneNum;

        public String getPhoneNum() {
            return phoneNum;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("phoneNum", phoneNum);
            return toMapResult;
        }

        static MakePhoneCallParameters fromMap(Map<String, Object> map) {
            MakePhoneCallParameters fromMapResult = new MakePhoneCallParameters();
            Object phoneNum = map.get("phoneNum");
            fromMapResult.phoneNum = (String) phoneNum;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class ShowAssetsPickerParameters {
        /**
         * maxCount is Long because fromMap widens an Integer. For example, Dart sends 9, the codec
         * reads Integer 9, and the conditional promotes it to long, storing 9L. A larger value is
         * already read as Long.
         */
        private Long maxCount;

        public Long getMaxCount() {
            return maxCount;
        }

        /**
         * allowCrop and resize are boxed and stay null when Dart omits them, so callers that unbox
         * them must handle null first.
         */
        private Boolean allowCrop;

        public Boolean getAllowCrop() {
            return allowCrop;
        }

        private Boolean resize;

        public Boolean getResize() {
            return resize;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("maxCount", maxCount);
            toMapResult.put("allowCrop", allowCrop);
            toMapResult.put("resize", resize);
            return toMapResult;
        }

        static ShowAssetsPickerParameters fromMap(Map<String, Object> map) {
            ShowAssetsPickerParameters fromMapResult = new ShowAssetsPickerParameters();
            Object maxCount = map.get("maxCount");
            // The codec reads small Dart ints as Integer, larger ones as Long.
            fromMapResult.maxCount = (maxCount == null) ? null : ((maxCount instanceof Integer) ? (Integer) maxCount : (Long) maxCount);
            Object allowCrop = map.get("allowCrop");
            fromMapResult.allowCrop = (Boolean) allowCrop;
            Object resize = map.get("resize");
            fromMapResult.resize = (Boolean) resize;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class ShowAssetsPickerCallback {
        /**
         * Each element of assets is written by this codec, so it must be a standard codec type or
         * a data class from this file.
         */
        private List<Object> assets;

        public void setAssets(List<Object> setterArg) {
            this.assets = setterArg;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("assets", assets);
            return toMapResult;
        }

        static ShowAssetsPickerCallback fromMap(Map<String, Object> map) {
            ShowAssetsPickerCallback fromMapResult = new ShowAssetsPickerCallback();
            Object assets = map.get("assets");
            fromMapResult.assets = (List<Object>) assets;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class GetCurrentUserCallback {
        /**
         * user is written as a standard map; a null user is sent as a null value under "user".
         */
        private Map<Object, Object> user;

        public void setUser(Map<Object, Object> setterArg) {
            this.user = setterArg;
        }

        Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("user", user);
            return toMapResult;
        }

        static GetCurrentUserCallback fromMap(Map<String, Object> map) {
            GetCurrentUserCallback fromMapResult = new GetCurrentUserCallback();
            Object user = map.get("user");
            fromMapResult.user = (Map<Object, Object>) user;
            return fromMapResult;
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class SetCurrentUserParameter {

        Map<String, Object> toMap() {
            return new HashMap<>();
        }

        /**
         * Any content Dart sends for this type is discarded, since fromMap reads nothing from the
         * map.
         */
        static SetCurrentUserParameter fromMap(Map<String, Object> map) {
            return new SetCurrentUserParameter();
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class CallNativeFunctionParameter {

        Map<String, Object> toMap() {
            return new HashMap<>();
        }

        /**
         * Like SetCurrentUserParameter, this decodes to an empty object whatever the map holds.
         */
        static CallNativeFunctionParameter fromMap(Map<String, Object> map) {
            return new CallNativeFunctionParameter();
        }
    }

    /** Generated class from Pigeon that represents data sent in messages. */
    public static class CallNativeFunctionCallback {

        Map<String, Object> toMap() {
            return new HashMap<>();
        }

        /**
         * The callback type carries nothing either; a success reply sends only tag 129 and an
         * empty map.
         */
        static CallNativeFunctionCallback fromMap(Map<String, Object> map) {
            return new CallNativeFunctionCallback();
        }
    }

    // Each call to success or error puts a key into the shared reply map and sends the reply, so
    // an implementation should end each call with exactly one of them.
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /** Writes each data class as a type byte (128 and up, in name order) followed by its map. */
    private static class NativeBridgeCodec extends StandardMessageCodec {
        /**
         * The instance is stateless and shared by all channels that setup creates.
         */
        public static final NativeBridgeCodec INSTANCE = new NativeBridgeCodec();

        private NativeBridgeCodec() {
        }

        /**
         * Each tag from 128 to 140 is followed by the map of one data class. For example, 131 then
         * {cityCode, cityName} becomes a City. The tag numbers must stay identical to those
         * written in writeValue.
         */
        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type) {
                case (byte) 128:
                    return CallBack.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 129:
                    return CallNativeFunctionCallback.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 130:
                    return CallNativeFunctionParameter.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 131:
                    return City.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 132:
                    return GetCurrentUserCallback.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 133:
                    return MakePhoneCallParameters.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 134:
                    return RouteTarget.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 135:
                    return SetCurrentUserParameter.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 136:
                    return SharedParameters.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 137:
                    return ShowAssetsPickerCallback.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 138:
                    return ShowAssetsPickerParameters.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 139:
                    return ShowLoadingParameters.fromMap((Map<String, Object>) readValue(buffer));
                case (byte) 140:
                    return ShowNavigationActionSheetParameters.fromMap((Map<String, Object>) readValue(buffer));
                // Any other tag is a standard type and is left to StandardMessageCodec.
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        /**
         * StandardMessageCodec calls writeValue again for the entries of maps and lists. Because
         * this override runs on those calls too, a data class nested inside arguments or assets
         * also gets its own tag.
         */
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            // No data class here extends another, so the order of these instanceof tests does not
            // affect which tag is chosen.
            if (value instanceof CallBack) {
                stream.write(128);
                writeValue(stream, ((CallBack) value).toMap());
            } else if (value instanceof CallNativeFunctionCallback) {
                stream.write(129);
                writeValue(stream, ((CallNativeFunctionCallback) value).toMap());
            } else if (value instanceof CallNativeFunctionParameter) {
                stream.write(130);
                writeValue(stream, ((CallNativeFunctionParameter) value).toMap());
            } else if (value instanceof City) {
                stream.write(131);
                writeValue(stream, ((City) value).toMap());
            } else if (value instanceof GetCurrentUserCallback) {
                stream.write(132);
                writeValue(stream, ((GetCurrentUserCallback) value).toMap());
            } else if (value instanceof MakePhoneCallParameters) {
                stream.write(133);
                writeValue(stream, ((MakePhoneCallParameters) value).toMap());
            } else if (value instanceof RouteTarget) {
                stream.write(134);
                writeValue(stream, ((RouteTarget) value).toMap());
            } else if (value instanceof SetCurrentUserParameter) {
                stream.write(135);
                writeValue(stream, ((SetCurrentUserParameter) value).toMap());
            } else if (value instanceof SharedParameters) {
                stream.write(136);
                writeValue(stream, ((SharedParameters) value).toMap());
            } else if (value instanceof ShowAssetsPickerCallback) {
                stream.write(137);
                writeValue(stream, ((ShowAssetsPickerCallback) value).toMap());
            } else if (value instanceof ShowAssetsPickerParameters) {
                stream.write(138);
                writeValue(stream, ((ShowAssetsPickerParameters) value).toMap());
            } else if (value instanceof ShowLoadingParameters) {
                stream.write(139);
                writeValue(stream, ((ShowLoadingParameters) value).toMap());
            } else if (value instanceof ShowNavigationActionSheetParameters) {
                stream.write(140);
                writeValue(stream, ((ShowNavigationActionSheetParameters) value).toMap());
            } else {
                // Values that are not data classes, including the maps produced by toMap, are
                // written by StandardMessageCodec, which rejects types it does not support.
                super.writeValue(stream, value);
            }
        }
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
    public interface NativeBridge {
        /**
         * Methods that return a value or void are answered inside the channel handler as soon as
         * they return. Methods taking a Result can answer later, when the implementation calls
         * success or error.
         */
        SharedParameters sharedParameters();

        /**
         * The implementation may call result immediately or after the navigation finishes; the
         * Dart call waits until one of the two is called.
         */
        void navigationTo(RouteTarget target, Result<CallBack> result);

        void showNavigationActionSheet(ShowNavigationActionSheetParameters parameters);

        void showLoading(ShowLoadingParameters parameters);

        void dismissLoading();

        void makePhoneCall(MakePhoneCallParameters parameters);

        /**
         * The picker result usually comes back after user interaction, so the reply is held until
         * result.success or result.error runs.
         */
        void showAssetsPicker(ShowAssetsPickerParameters parameters, Result<ShowAssetsPickerCallback> result);

        /**
         * Returning null sends a reply whose "result" is null rather than an error.
         */
        GetCurrentUserCallback getCurrentUser();

        void setCurrentUser(SetCurrentUserParameter arg);

        /**
         * Despite its name, the argument is a CallNativeFunctionParameter, the fieldless type
         * decoded from tag 130.
         */
        void callNativeFunction(CallNativeFunctionParameter name, Result<CallNativeFunctionCallback> result);

        /** The codec used by NativeBridge. */
        static MessageCodec<Object> getCodec() {
            // The Dart side must use a codec with the same tag table, or custom values decode to
            // the wrong class.
            return NativeBridgeCodec.INSTANCE;
        }

        /**
         * Sets up an instance of `NativeBridge` to handle messages through the `binaryMessenger`;
         * a null api removes the handlers.
         */
        static void setup(BinaryMessenger binaryMessenger, NativeBridge api) {
            {
                // Each block binds one interface method to its own channel name. The names must
                // match the Dart side exactly; a message on a mismatched name finds no handler
                // here.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.sharedParameters", getCodec());
                if (api != null) {
                    // This method takes no arguments, so the message is ignored. The reply map
                    // always holds either "result" or "error".
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            SharedParameters output = api.sharedParameters();
                            // The returned object is encoded with tag 136 when the codec writes
                            // the reply map.
                            wrapped.put("result", output);
                        } catch (Error | RuntimeException exception) {
                            // The interface declares no checked exceptions, so catching Error and
                            // RuntimeException covers everything the call can throw. The failure
                            // is turned into an error reply instead of escaping the handler.
                            wrapped.put("error", wrapError(exception));
                        }
                        // The reply is sent once, after either branch, so Dart always gets an
                        // answer for this synchronous method.
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.navigationTo", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            // Arguments arrive as a list decoded by this codec. An empty list
                            // throws IndexOutOfBoundsException, and a wrong element type throws
                            // ClassCastException; both are caught below and sent back as errors.
                            List<Object> args = (List<Object>) message;
                            RouteTarget targetArg = (RouteTarget) args.get(0);
                            // A null target becomes an error reply. Through wrapError it carries
                            // code "NullPointerException" and message
                            // "java.lang.NullPointerException: targetArg unexpectedly null."
                            if (targetArg == null) {
                                throw new NullPointerException("targetArg unexpectedly null.");
                            }
                            // The callback shares the wrapped map and the reply with this handler.
                            // For asynchronous methods, the reply is sent by the callback rather
                            // than after the try block.
                            Result<CallBack> resultCallback = new Result<CallBack>() {
                                public void success(CallBack result) {
                                    wrapped.put("result", result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    wrapped.put("error", wrapError(error));
                                    reply.reply(wrapped);
                                }
                            };

                            // If navigationTo throws, the catch below sends the error reply
                            // itself, because no callback ran.
                            api.navigationTo(targetArg, resultCallback);
                        } catch (Error | RuntimeException exception) {
                            // An asynchronous handler replies inside the catch, since it has no
                            // common reply after the try block.
                            wrapped.put("error", wrapError(exception));
                            reply.reply(wrapped);
                        }
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.showNavigationActionSheet", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            List<Object> args = (List<Object>) message;
                            ShowNavigationActionSheetParameters parametersArg = (ShowNavigationActionSheetParameters) args.get(0);
                            if (parametersArg == null) {
                                throw new NullPointerException("parametersArg unexpectedly null.");
                            }
                            // A void method answers with a null "result" once it returns, which
                            // tells Dart the call finished without error.
                            api.showNavigationActionSheet(parametersArg);
                            wrapped.put("result", null);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.showLoading", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            List<Object> args = (List<Object>) message;
                            ShowLoadingParameters parametersArg = (ShowLoadingParameters) args.get(0);
                            if (parametersArg == null) {
                                throw new NullPointerException("parametersArg unexpectedly null.");
                            }
                            // As with the other void methods, the reply is only sent after
                            // showLoading returns.
                            api.showLoading(parametersArg);
                            wrapped.put("result", null);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.dismissLoading", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            // dismissLoading takes no argument, so the incoming message is never
                            // read.
                            api.dismissLoading();
                            wrapped.put("result", null);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.makePhoneCall", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            List<Object> args = (List<Object>) message;
                            MakePhoneCallParameters parametersArg = (MakePhoneCallParameters) args.get(0);
                            if (parametersArg == null) {
                                throw new NullPointerException("parametersArg unexpectedly null.");
                            }
                            // Validation here only rejects a null parameter object; a null
                            // phoneNum inside it is passed on unchanged.
                            api.makePhoneCall(parametersArg);
                            wrapped.put("result", null);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.showAssetsPicker", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            List<Object> args = (List<Object>) message;
                            ShowAssetsPickerParameters parametersArg = (ShowAssetsPickerParameters) args.get(0);
                            if (parametersArg == null) {
                                throw new NullPointerException("parametersArg unexpectedly null.");
                            }
                            // This follows the same pattern as navigationTo, with a
                            // ShowAssetsPickerCallback value, tag 137, as the success result.
                            Result<ShowAssetsPickerCallback> resultCallback = new Result<ShowAssetsPickerCallback>() {
                                public void success(ShowAssetsPickerCallback result) {
                                    wrapped.put("result", result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    wrapped.put("error", wrapError(error));
                                    reply.reply(wrapped);
                                }
                            };

                            // showAssetsPicker only starts the work; the channel reply waits for
                            // resultCallback.
                            api.showAssetsPicker(parametersArg, resultCallback);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                            reply.reply(wrapped);
                        }
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.getCurrentUser", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            // The user map is wrapped in a GetCurrentUserCallback and encoded with
                            // tag 132.
                            GetCurrentUserCallback output = api.getCurrentUser();
                            wrapped.put("result", output);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.setCurrentUser", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            // The parameter decodes to an object with no fields, so only the
                            // presence of a non-null first argument is checked.
                            List<Object> args = (List<Object>) message;
                            SetCurrentUserParameter argArg = (SetCurrentUserParameter) args.get(0);
                            if (argArg == null) {
                                throw new NullPointerException("argArg unexpectedly null.");
                            }
                            api.setCurrentUser(argArg);
                            wrapped.put("result", null);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                        }
                        reply.reply(wrapped);
                    });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.NativeBridge.callNativeFunction", getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> {
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            List<Object> args = (List<Object>) message;
                            // nameArg carries no fields, so the check only ensures Dart sent a
                            // non-null first argument.
                            CallNativeFunctionParameter nameArg = (CallNativeFunctionParameter) args.get(0);
                            if (nameArg == null) {
                                throw new NullPointerException("nameArg unexpectedly null.");
                            }
                            Result<CallNativeFunctionCallback> resultCallback = new Result<CallNativeFunctionCallback>() {
                                public void success(CallNativeFunctionCallback result) {
                                    wrapped.put("result", result);
                                    reply.reply(wrapped);
                                }

                                public void error(Throwable error) {
                                    wrapped.put("error", wrapError(error));
                                    reply.reply(wrapped);
                                }
                            };

                            // As in the other asynchronous handlers, the Dart call stays pending
                            // until callNativeFunction's implementation calls the callback.
                            api.callNativeFunction(nameArg, resultCallback);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                            reply.reply(wrapped);
                        }
                    });
                } else {
                    // With a null api, each of the ten channels loses its handler.
                    channel.setMessageHandler(null);
                }
            }
        }
    }

    // Converts a failure into the map the Dart side reads as an error. For example, new
    // IllegalStateException("busy") gives message "java.lang.IllegalStateException: busy" and code
    // "IllegalStateException".
    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        // details is always null, so stack traces and causes are not sent to Dart.
        errorMap.put("details", null);
        return errorMap;
    }
}
