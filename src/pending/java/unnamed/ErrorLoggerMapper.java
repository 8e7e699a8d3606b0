package unnamed;

/**
 * Logs a Throwable with a tag number picked by code and returns a fallback: an empty byte array
 * for codes 0 and 1, and Success.emptyResult() for any other code.
 */
public final class ErrorLoggerMapper implements ErrorMapper {
    public final int code;
    public final ErrorLogger logger;

    public ErrorLoggerMapper(ErrorLogger logger, int code) {
        this.code = code;
        this.logger = logger;
    }

    @Override
    public final Object apply(Object obj) {
        int i = code;
        Throwable e = (Throwable) obj;
        switch (i) {
            case 0:
                logger.log(e, 20310);
                return new byte[0];
            case 1:
                logger.log(e, 20309);
                return new byte[0];
            default:
                logger.log(e, 20308);
                return Success.emptyResult();
        }
    }
}
