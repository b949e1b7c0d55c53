package unnamed;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form bodies of the app's POST requests. Every request is sent as multipart form data, so each
 * type name stands for the form media type.
 */
public class ApiRequests {
    public static final MediaType FORM = MultipartBody.FORM;
    public static final MediaType POST = FORM;
    public static final MediaType BASE_URL = FORM;
    public static final MediaType API_URL = FORM;
    public static final MediaType URL = FORM;
    public static final MediaType ENDPOINT = FORM;
    public static final MediaType ENDPOINT_DEVICE_CODE = FORM;
    public static final MediaType LOGIN_ENDPOINT = FORM;
    public static final MediaType LOGIN_URL = FORM;
    public static final MediaType PLAYER_API = FORM;
    public static final MediaType FavouritePostRequest = FORM;
    public static final MediaType requestMethod = FORM;

    public static class ApiRequestBuilder {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public ApiRequestBuilder setType(MediaType type) {
            builder.setType(type);
            return this;
        }

        public ApiRequestBuilder setUrl(MediaType type) {
            return setType(type);
        }

        public ApiRequestBuilder setBaseUrl(MediaType type) {
            return setType(type);
        }

        public ApiRequestBuilder url(MediaType type) {
            return setType(type);
        }

        public ApiRequestBuilder newRequest(MediaType type) {
            return setType(type);
        }

        public ApiRequestBuilder setEndpoint(MediaType type) {
            return setType(type);
        }

        public ApiRequestBuilder method(MediaType type) {
            return setType(type);
        }

        public ApiRequestBuilder addFormDataPart(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public ApiRequestBuilder addParam(String name, String value) {
            return addFormDataPart(name, value);
        }

        public ApiRequestBuilder addField(String name, String value) {
            return addFormDataPart(name, value);
        }

        public ApiRequestBuilder addPart(String name, String value) {
            return addFormDataPart(name, value);
        }

        public ApiRequestBuilder add(String name, String value) {
            return addFormDataPart(name, value);
        }

        public ApiRequestBuilder param(String name, String value) {
            return addFormDataPart(name, value);
        }

        public RequestBody build() {
            return builder.build();
        }
    }

    public static class Builder extends ApiRequestBuilder {
    }
}
