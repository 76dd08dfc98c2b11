package unnamed;

import com.renderedideas.platform.ObjectList;

/** The batting side's players and the bowling side's list, loaded once per innings. */
public final class BatsmanData {
    public static ObjectList playerList;
    public static ObjectList batsmanList;
}
