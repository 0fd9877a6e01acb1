package ads;

/**
 * One rotation entry: the ad network and the clicks to count before its ad.
 */
public final class AdConfigEntry {
    public AdRegistry.AdKind kind;
    public int count;
}
