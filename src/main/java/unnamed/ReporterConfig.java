package unnamed;

/**
 * Settings of a {@link StatisticsReporter}; the shared reporter is made without any.
 */
public class ReporterConfig {
}
