/*
 * Static helpers for integer parsing, factorials and reading and writing text files. parseInt
 * converts decimal text to an int by summing each digit times its power of ten in a long, and
 * tryParseInt wraps it so failure comes back as a result object instead of an exception.
 * factorial, readFile and writeToFile stand alone and share no state.
 */
package lib;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

public class ProgramUtil 
{    
    public static int parseInt(String input)
    {        
        // Surrounding whitespace is ignored, but anything else that is not an ASCII digit (a
        // leading '+' included) reaches one of the throws below.
        input = input.trim();
        if(input.isEmpty() || input.equals("-"))
        {
            throw new NumberFormatException(input+" is not a number.");
        }
        long sum = 0;
        ArrayList<Integer> digits = new ArrayList<>();
        char [] chars = input.toCharArray();
        if(chars[0] == '-')
        {
            for(int i = 1;i < chars.length;i++)
            {
                // Codes 48 to 57 are '0' to '9', and subtracting 48 gives the digit value, so '7'
                // (55) becomes 7.
                if(chars[i] > 47 && chars[i] < 58)
                {
                    digits.add(chars[i] - 48);
                }
                else
                {
                    throw new NumberFormatException(input+" is not a number.");
                }
            }
            // Digits start after the sign, so digit i weighs 10^(len-1-i); "-47" gives 4*10 + 7 =
            // 47 before negation.
            // Weights stop at 10^10 and the loop once the sum is past int's range, so the long
            // sum cannot wrap.
            for(int i = 0;i < (chars.length - 1) && sum <= Integer.MAX_VALUE + 1L;i++)
            {
                int k = (chars.length-1) - i;
                long weight = (long)Math.pow(10, Math.min(k-1, 10));
                long j = digits.get(i) * weight;
                sum += j;
            }
        }
        else
        {
            for(int i = 0;i < chars.length;i++)
            {
                if(chars[i] > 47 && chars[i] < 58)
                {
                    digits.add(chars[i] - 48);
                }
                else
                {
                    throw new NumberFormatException(input+" is not a number.");
                }
            }
            // Digit i weighs 10^(len-1-i); "472" gives 4*100 + 7*10 + 2 = 472.
            // As above, weights stop at 10^10 and the loop once the sum is past int's range.
            for(int i = 0;i < chars.length && sum <= Integer.MAX_VALUE + 1L;i++)
            {
                int k = chars.length - i;
                long weight = (long)Math.pow(10, Math.min(k-1, 10));
                long j = digits.get(i) * weight;
                sum += j;
            }
        }
        // The sign is applied only after the magnitude is summed; "-2147483648" sums to
        // 2147483648, which fits in the long, then becomes exactly Integer.MIN_VALUE.
        if(chars[0] == '-')
        {
            sum *= -1;
        }
        // Overflow is judged on the signed long, so "2147483648" fails here while its negative
        // passes.
        if(sum < Integer.MIN_VALUE)
        {
            throw new NumberFormatException(input+" is to small to fit in an int.");
        }
        if(sum > Integer.MAX_VALUE)
        {
            throw new NumberFormatException(input+" it to big to fit in an int.");
        }
        return (int)sum;
    }
    
    public static TryParseIntResult tryParseInt(String input)
    {
        // A null result marks that no exception occurred; only NumberFormatException is caught, so
        // a null input, which fails on trim, still throws.
        TryParseIntResult result = null;
        int i = 0;
        try
        {
            i = parseInt(input);
        }
        catch(NumberFormatException e)
        {
            result = new TryParseIntResult(false,null);
        }
        if(result == null)
        {
            result = new TryParseIntResult(true,i);
        }
        return result;
    }
    
    /**
     * Accepts only 0 to 20 because 20! = 2432902008176640000 is the largest factorial that fits in
     * a long; negatives and 21 or more throw.
     */
    public static long factorial(int num) throws IllegalArgumentException
    {
        long result = num;
        if(num == 0)
        {
            result = 1;
        }
        else if(num > 0 && num < 21)
        {
            // The int is widened to long for the multiplication, so 20 * 19! does not wrap; 3
            // gives 3 * 2 * 1 * 1 = 6.
            result = num * factorial(num - 1);
        }
        else
        {
            throw new IllegalArgumentException(" I can't do anything without a positive number below 21.");
        }
        return result;
    }    
    public static String readFile(String filepath) throws IOException
    {        
        StringBuilder retval = null;
        try(BufferedReader reader = new BufferedReader(new FileReader(filepath)))
        {
            retval = new StringBuilder();
            // Lines are joined with "\n" only while more input is ready, so the text has no
            // trailing newline and an empty file gives "".
            while(reader.ready())
            {
                String line = reader.readLine();
                retval.append(line);
                if(reader.ready())
                    retval.append("\n");
            }
        }
        catch(FileNotFoundException e)
        {
            // Rethrown with the path in the message, keeping the same exception type for callers.
            throw new FileNotFoundException("No file found for path "+filepath);
        }
        return retval.toString();
    }
    
    public static void writeToFile(String filepath, String output) throws IOException
    {
        if(filepath != null && output != null)
        {
            // FileOutputStream without an append flag truncates an existing file, so the text
            // replaces the old contents, encoded as UTF-8.
            try(Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath), "utf-8")))
            {
                writer.write(output);
                writer.flush();
            }
        }
        else
        {
            // Either argument being null ends the call before any file is opened or created.
            throw new IllegalArgumentException("I need both items to do anything");
        }
    }
}
