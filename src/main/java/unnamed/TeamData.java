/*
 * Parses the team file into five parallel arrays indexed by line number, filled once from the
 * static initializer. readLines gives the trimmed, non-empty lines of the resource, and load
 * splits each on semicolons and parses fields 1 to 5 as ints.
 */
package unnamed;

import com.renderedideas.platform.Debug;

import java.io.InputStream;

/**
 * The teams, from data/teams.txt: one line a team, "name;red;green;blue;wins;losses". A team's
 * id is its line, which is also the index of its colour.
 */
public final class TeamData {
    public static String[] names;
    public static Color[] colors;
    public static int[] colorIndex;
    public static int[] wins;
    public static int[] losses;

    static {
        load();
    }

    /** Reads the file once; later calls keep what was read. */
    public static void load() {
        // names doubles as the loaded flag.
        if (names != null) {
            return;
        }
        String[] lines = readLines("/data/teams.txt");
        names = new String[lines.length];
        colors = new Color[lines.length];
        colorIndex = new int[lines.length];
        wins = new int[lines.length];
        losses = new int[lines.length];
        for (int i = 0; i < lines.length; i++) {
            String[] field = Painter.splitString(lines[i], ";");
            names[i] = field[0];
            // A line with fewer than six fields, or a non-number in fields 1 to 5, throws here and
            // stops the load.
            colors[i] = new Color(Integer.parseInt(field[1]), Integer.parseInt(field[2]), Integer.parseInt(field[3]));
            colorIndex[i] = i;
            wins[i] = Integer.parseInt(field[4]);
            losses[i] = Integer.parseInt(field[5]);
        }
    }

    /** The non-empty lines of a text resource. */
    static String[] readLines(String path) {
        StringBuffer text = new StringBuffer();
        try {
            InputStream in = TeamData.class.getResourceAsStream(path);
            int c;
            // Each byte becomes one char, so the text is read as single-byte characters.
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
            in.close();
        } catch (Exception e) {
            Debug.log("cannot read " + path + ": " + e);
            throw new RuntimeException(path);
        }
        String[] all = Painter.splitString(text.toString(), "\n");
        int count = 0;
        // Compacts in place: kept lines move to the front of all, so "a\n\n b " gives count 2 with
        // "a" and "b".
        for (int i = 0; i < all.length; i++) {
            all[i] = all[i].trim();
            if (all[i].length() > 0) {
                all[count++] = all[i];
            }
        }
        String[] lines = new String[count];
        System.arraycopy(all, 0, lines, 0, count);
        return lines;
    }
}
