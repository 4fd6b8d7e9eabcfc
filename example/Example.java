// Stands in for the obfuscated code that calls the library: it looks members up by id and uses them.
import com.jetbrains.rdserver.actions.ClassTable;

public class Example {
  public static void main(String[] args) throws Exception {
    int first = Integer.parseInt(args[0]);
    int second = Integer.parseInt(args[1]);
    // Math.max(int, int) and Integer.MAX_VALUE, by their ids in the table
    Object larger = ClassTable.getMethod(12089827749521004L, 0).invoke(null, ClassTable.packArgs(first, second));
    Object maximum = ClassTable.getField(14392988366804238L, 0).get(null);
    System.out.println(larger);
    System.out.println(maximum);
  }
}
