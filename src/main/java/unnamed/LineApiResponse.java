/*
 * Immutable result of a LINE SDK call that pairs a response code with optional data and error
 * details. Factories build successes and errors, and a success with no data reuses the shared
 * EMPTY instance.
 */
package unnamed;

import com.linecorp.linesdk.LineApiError;

public final class LineApiResponse {
    /**
     * Shared success result with null data, carrying the same LineApiError.d value that success
     * uses.
     */
    public static final LineApiResponse EMPTY;
    public final LineApiError errorData;
    public final ResponseCode responseCode;
    public final Object responseData;

    static {
        LineApiError lineApiError = LineApiError.d;
        EMPTY = new LineApiResponse(ResponseCode.SUCCESS, null, lineApiError);
    }

    public LineApiResponse(ResponseCode responseCode, Object obj, LineApiError lineApiError) {
        this.responseCode = responseCode;
        this.responseData = obj;
        this.errorData = lineApiError;
    }

    public static LineApiResponse error(ResponseCode responseCode, LineApiError lineApiError) {
        return new LineApiResponse(responseCode, null, lineApiError);
    }

    public static LineApiResponse success(Object obj) {
        if (obj == null) {
            return EMPTY;
        }
        return new LineApiResponse(ResponseCode.SUCCESS, obj, LineApiError.d);
    }

    /**
     * Returns the data when present. When it is null, a warning is logged to check isSuccess
     * first, so both failures and empty successes return null.
     */
    public final Object getResponseData() {
        Object obj = this.responseData;
        if (obj != null) {
            return obj;
        }
        CollectionsThrower.warn("response data is null. Please check result by isSuccess before.");
        return null;
    }

    public final boolean isSuccess() {
        return this.responseCode == ResponseCode.SUCCESS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class.
        if (obj == null || LineApiResponse.class != obj.getClass()) {
            return false;
        }
        LineApiResponse lineApiResponse = (LineApiResponse) obj;
        if (this.responseCode != lineApiResponse.responseCode) {
            return false;
        }
        Object obj2 = this.responseData;
        Object obj3 = lineApiResponse.responseData;
        // Data is compared null-safely. Error data is compared with equals, so errorData must be
        // non-null.
        if (obj2 != null) {
            if (!obj2.equals(obj3)) {
                return false;
            }
        } else if (obj3 != null) {
            return false;
        }
        return this.errorData.equals(lineApiResponse.errorData);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain: ((code hash × 31) + data hash, which is 0 when the data is
        // null) × 31 + error hash.
        int hashCode = this.responseCode.hashCode() * 31;
        Object obj = this.responseData;
        return this.errorData.hashCode() + ((hashCode + (obj != null ? obj.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "LineApiResponse{errorData=" + this.errorData + ", responseCode=" + this.responseCode + ", responseData=" + this.responseData + "}";
    }
}
