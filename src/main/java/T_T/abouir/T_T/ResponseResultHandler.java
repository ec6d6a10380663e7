package T_T.abouir.T_T;

import com.annimon.stream.function.Consumer;

import ru.fenvavo.mpos.service.commons.data.ResultType;

/**
 * Hands a successful response to its action; a refused request (the server's code and description)
 * or a failed one (WITH_EXCEPTION and the failure's message) goes to the failure consumer.
 */
public class ResponseResultHandler<R extends BaseResponse> implements ResponseHandler<R> {
    private final Consumer<R> success;
    private final Consumer<BaseResult> failure;

    public ResponseResultHandler(Consumer<R> success, Consumer<BaseResult> failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onResponse(R response) {
        if (response.state == ResponseState.SUCCESS) {
            success.accept(response);
        } else {
            failure.accept(response.toResult());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        failure.accept(new BaseResult(ResultType.WITH_EXCEPTION, null, error.getMessage()));
    }
}
