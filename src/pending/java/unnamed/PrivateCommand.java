/*
 * Holds the two values of an SCTE-35 private command. toString writes the label and ptsAdjustment,
 * then hands the identifier, the closing " }" and the builder to MiscHelpers2.appendLong.
 */
package unnamed;

/**
 * SCTE-35 private command with its PTS adjustment and identifier.
 */
public final class PrivateCommand extends SpliceCommand {

  /**
   * Takes the identifier first, in the opposite order to the toString output.
   */
  public PrivateCommand(long identifier, long ptsAdjustment) {
    this.ptsAdjustment = ptsAdjustment;
    this.identifier = identifier;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SCTE-35 PrivateCommand { ptsAdjustment=").append(ptsAdjustment);
    return MiscHelpers2.appendLong(identifier, " }", builder.append(", identifier= "));
  }

  public final long ptsAdjustment;
  public final long identifier;
}
