/*
 * Runs Jetifier once from the command line. It builds a processor from Jetifier's default config
 * and has it transform the archive at args[0] into a rewritten copy at args[1].
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Rewrites a library built for the old support library (a jar or an AAR) so that it names AndroidX,
 * with Jetifier's own default mapping. Run by build/prepare.sh: java -cp JETIFIER Jetify.java IN OUT
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, "latest", null);
        // With fewer than two arguments this fails with ArrayIndexOutOfBoundsException, after the
        // processor has already been built.
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
