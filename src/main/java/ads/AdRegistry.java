package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad rotation from the remote config, in listed order.
 */
public final class AdRegistry {
    public enum AdKind { AM, AL }

    public static List<AdConfigEntry> entries = new ArrayList<>();
}
