package tools;

/** A listener kept in a TypedDelegate's listener set (type 20). */
public interface ToolClickListener2 {
}
