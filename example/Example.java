/*
 * Parses the first argument as an int, computes its factorial and writes "n! = value" to the file
 * named by the second argument, then prints that file back. Bad numbers print a message and stop
 * before any write.
 */
import java.io.IOException;

import lib.ProgramUtil;
import lib.TryParseIntResult;

public class Example
{
    public static void main(String[] args) throws IOException
    {
        TryParseIntResult result = ProgramUtil.tryParseInt(args[0]);
        if(!result.isSuccess())
        {
            System.out.println(args[0] + " is not a number.");
            return;
        }
        long factorial;
        try
        {
            factorial = ProgramUtil.factorial(result.getValue());
        }
        catch(IllegalArgumentException e)
        {
            System.out.println(e.getMessage());
            return;
        }
        // The parsed number comes from the result object because its value is null when parsing
        // failed.
        ProgramUtil.writeToFile(args[1], result.getValue() + "! = " + factorial);
        System.out.println(ProgramUtil.readFile(args[1]));
    }
}
