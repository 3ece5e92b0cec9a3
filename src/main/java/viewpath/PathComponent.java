package viewpath;

/**
 * One step of a view path (Facebook's codeless PathComponent): the class name to match ("." for
 * the view itself, ".." for its parent), the position among visible siblings (-1 for any), and
 * the id, text, tag, description and hint checks that matchBitmask selects.
 */
public final class PathComponent {
    public String className;
    public int index;
    public int id;
    public String text;
    public String tag;
    public String description;
    public String hint;
    public int matchBitmask;
}
