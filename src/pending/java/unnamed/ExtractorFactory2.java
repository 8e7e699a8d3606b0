package unnamed;

/**
 * Creates {@link Extractor2} instances.
 */
public interface ExtractorFactory2 {

  Extractor2 createExtractor(
      Object uri,
      BitmapLoadOptions bitmapFactoryOptions);
}
