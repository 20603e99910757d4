/*
 * JUnit 4 tests that pin ProgramUtil's parsing, factorial and file behaviour. A TemporaryFolder
 * rule gives each test a fresh directory that is removed afterwards, so file tests need no
 * cleanup. Parsing tests fix the accepted syntax and the exact int bounds. Factorial tests fix 0
 * to 20 as the accepted range. File tests fix UTF-8 output, overwriting, and reading without a
 * trailing newline.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgramUtilTest
{
    /**
     * The folder is created before each test and deleted after it, and newFile makes a uniquely
     * named empty file inside it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void parseIntReadsANumber()
    {
        assertEquals(472, ProgramUtil.parseInt("472"));
    }

    @Test
    public void tryParseIntAnswersInsteadOfThrowing()
    {
        TryParseIntResult good = ProgramUtil.tryParseInt("-47");
        assertTrue(good.isSuccess());
        assertEquals(Integer.valueOf(-47), good.getValue());
        TryParseIntResult bad = ProgramUtil.tryParseInt("12a");
        assertFalse(bad.isSuccess());
        assertNull(bad.getValue());
    }

    @Test
    public void factorialMultipliesDown()
    {
        assertEquals(120L, ProgramUtil.factorial(5));
    }

    @Test
    public void readFileJoinsLinesWithoutTrailingNewline() throws IOException
    {
        File file = folder.newFile();
        // The final newline after "three" checks that readFile drops the last line break instead
        // of keeping it.
        Files.write(file.toPath(), "one\ntwo\nthree\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("one\ntwo\nthree", ProgramUtil.readFile(file.getPath()));
    }

    @Test
    public void writeToFileWritesUtf8() throws IOException
    {
        // Unlike newFile, this does not create the file, so writeToFile must create it.
        File file = new File(folder.getRoot(), "out.txt");
        ProgramUtil.writeToFile(file.getPath(), "caf\u00e9");
        // Comparing bytes matters here because é takes two bytes in UTF-8, so any other charset
        // fails.
        assertArrayEquals("caf\u00e9".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void parseIntTrimsTakesASignAndRejectsOtherText()
    {
        assertEquals(42, ProgramUtil.parseInt("  42 "));
        assertEquals(-42, ProgramUtil.parseInt("-42"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt(""));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("   "));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("-"));
        // A leading plus sign is rejected, so only a minus sign is accepted.
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("+5"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("12a"));
    }

    @Test
    public void parseIntChecksIntRange()
    {
        // Each bound parses and one step past it throws, including MIN_VALUE, whose magnitude is
        // one more than MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, ProgramUtil.parseInt("2147483647"));
        assertEquals(Integer.MIN_VALUE, ProgramUtil.parseInt("-2147483648"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("2147483648"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("-2147483649"));
    }

    @Test
    public void parseIntRejectsNumbersFarPastIntRange()
    {
        // Values far past int range, the last even past long range, must throw rather than wrap
        // into a plausible int.
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("3000000000"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("10000000000"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("20000000000000000000"));
        assertThrows(NumberFormatException.class, () -> ProgramUtil.parseInt("-3000000000"));
    }

    @Test
    public void factorialTakesZeroToTwentyOnly()
    {
        assertEquals(1L, ProgramUtil.factorial(0));
        // 20! is the largest factorial below Long.MAX_VALUE (about 9.22e18), which is why 21 is
        // rejected.
        assertEquals(2432902008176640000L, ProgramUtil.factorial(20));
        assertThrows(IllegalArgumentException.class, () -> ProgramUtil.factorial(21));
        assertThrows(IllegalArgumentException.class, () -> ProgramUtil.factorial(-1));
    }

    @Test
    public void writeToFileOverwritesAndRefusesNull() throws IOException
    {
        File file = folder.newFile();
        // Without truncation, writing "second" over this longer text would leave "seconder first
        // text".
        ProgramUtil.writeToFile(file.getPath(), "a longer first text");
        ProgramUtil.writeToFile(file.getPath(), "second");
        assertEquals("second", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertThrows(IllegalArgumentException.class, () -> ProgramUtil.writeToFile(file.getPath(), null));
        assertThrows(IllegalArgumentException.class, () -> ProgramUtil.writeToFile(null, "third"));
        // The content is checked again to show that rejected null writes leave the file untouched.
        assertEquals("second", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void readFileOfAMissingPathNamesIt()
    {
        String path = new File(folder.getRoot(), "missing.txt").getPath();
        FileNotFoundException e = assertThrows(FileNotFoundException.class, () -> ProgramUtil.readFile(path));
        // The message must name the path so a caller can tell which file was missing.
        assertTrue(e.getMessage().contains(path));
    }
}
