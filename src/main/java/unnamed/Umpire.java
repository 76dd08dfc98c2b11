package unnamed;

/** The umpire's state: set while a decision is under review, when he shows the review sign. */
public final class Umpire {
    public static boolean isReviewing;
}
