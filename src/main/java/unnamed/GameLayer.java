package unnamed;

/** A part of the game that lives beside the screens, such as the purchase handler. */
public abstract class GameLayer {
}
