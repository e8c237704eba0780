package unnamed;

/**
 * readFrom and writeTo take the same three arguments and both return Object.
 */
public interface StreamHandler extends TrackQueryProvider {
    Object readFrom(ResultWrapper p0, ConversionContext p1, ch6 p2);

    Object writeTo(ResultWrapper p0, ConversionContext p1, ch6 p2);
}
