package unnamed;

/** Whether the game holds the phone's audio, cleared when a match ends. */
public final class AudioFocus {
    public static boolean audioHasFocus;
    public static boolean audioNoFocus;
}
