import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by maven-antrun-plugin as a JDK 11+ single-file program (no compile step).
 *
 * <p>Usage: {@code java build/AarClasses.java <explodeDir> <aarList> <classesDir> [<aarList> <classesDir>]...}
 *
 * <p>{@code aarList} is a file written by {@code dependency:build-classpath -DincludeTypes=aar}: the
 * AAR files of one scope, path-separator separated, in Maven's resolution order (a library before
 * its dependencies). Plain Maven cannot unpack .aar ("No such archiver: 'aar'") nor put it on a
 * classpath, so for every AAR this program
 * <ul>
 *   <li>explodes it into {@code explodeDir/NN-<file name>/} (res/, AndroidManifest.xml, R.txt...);
 *   <li>unpacks the class files of its {@code classes.jar} and {@code libs/*.jar} into
 *       {@code classesDir} (target/classes or target/test-classes, which every Maven classpath has;
 *       META-INF/MANIFEST.MF and *.kotlin_module are skipped);
 *   <li>for the FIRST list (the app's compile scope): appends " -S <aar>/res" (AARs that carry
 *       resources) to {@code explodeDir/aapt-res-args.txt} and ":<manifest package>" (AARs with
 *       resources or a non-empty R.txt, each package once) to
 *       {@code explodeDir/aapt-extra-packages.txt}, which the aapt call adds, so the libraries'
 *       resources land in the resources apk (the app's res/ first, so it wins) and their R classes
 *       are generated with the app's final ids.
 * </ul>
 */
public class AarClasses {
    public static void main(String[] args) throws IOException {
        // One explode dir, then one or more (list, classes dir) pairs. An even argument count
        // means a list is missing its classes dir.
        if (args.length < 3 || args.length % 2 == 0) {
            throw new IllegalArgumentException("usage: <explodeDir> (<aarList> <classesDir>)+");
        }
        Path explodeRoot = Paths.get(args[0]);
        Files.createDirectories(explodeRoot);
        StringBuilder resArgs = new StringBuilder();
        StringBuilder resPackages = new StringBuilder();
        // Manifest packages already written, so a package shared by two AARs reaches aapt once.
        java.util.Set<String> packages = new java.util.HashSet<>();
        // Counts across all lists, so exploded dir names never repeat and sort in processing order
        // while below 100.
        int n = 0;
        for (int i = 1; i < args.length; i += 2) {
            Path classesDir = Paths.get(args[i + 1]);
            Files.createDirectories(classesDir);
            for (Path aar : readList(Paths.get(args[i]))) {
                // For example, foo-1.0.aar as the third AAR explodes into 03-foo-1.0.
                String name = String.format("%02d-%s", ++n, aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                Path exploded = explodeRoot.resolve(name);
                // The whole archive is kept here, not classes only, because the res/, R.txt and
                // manifest checks below read it.
                unzip(Files.newInputStream(aar), exploded, false);
                List<Path> jars = new ArrayList<>();
                if (Files.isRegularFile(exploded.resolve("classes.jar"))) jars.add(exploded.resolve("classes.jar"));
                Path libs = exploded.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ls = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path p : ls) jars.add(p);
                    }
                }
                // Entries are copied with REPLACE_EXISTING, so when two jars hold the same file,
                // the jar processed last wins.
                for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir, true);
                Path res = exploded.resolve("res");
                // androidx.core (which utilcode calls at run time) carries support-compat's
                // resources again under the same names: its classes only
                boolean androidx = manifestPackage(exploded.resolve("AndroidManifest.xml")).startsWith("androidx.");
                // Only the first list feeds aapt. AARs from later lists add classes only.
                boolean withRes = i == 1 && !androidx && hasFiles(res);
                if (withRes) resArgs.append(" -S ").append(res.toAbsolutePath());
                // an R class for every library that has one (non-empty R.txt), like AGP; only the
                // ones with res/ are referenced by library code (appcompat, design, recyclerview,
                // constraint, compat, coordinatorlayout, transition, cardview)
                boolean withR = i == 1 && !androidx && (withRes || nonEmpty(exploded.resolve("R.txt")));
                String pkg = withR ? manifestPackage(exploded.resolve("AndroidManifest.xml")) : null;
                // add returns false for a package already seen, so the ':'-separated list holds
                // each package once.
                if (withR && packages.add(pkg)) resPackages.append(':').append(pkg);
                System.out.println("[aar] " + name + " -> " + classesDir.getFileName()
                        + (withRes ? " (+res)" : "") + (withR ? " R:" + pkg : ""));
            }
        }
        // Both files are always written, even when empty.
        Files.write(explodeRoot.resolve("aapt-res-args.txt"), resArgs.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(explodeRoot.resolve("aapt-extra-packages.txt"), resPackages.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static List<Path> readList(Path listFile) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing list file means the scope has no AARs. It is not an error.
        if (!Files.isRegularFile(listFile)) return out;
        // Trimmed so a trailing newline does not stick to the last path.
        String text = new String(Files.readAllBytes(listFile), StandardCharsets.UTF_8).trim();
        for (String p : text.split(Pattern.quote(File.pathSeparator))) {
            // Only .aar paths are kept. Any other entry in the list is skipped.
            if (p.trim().endsWith(".aar")) out.add(Paths.get(p.trim()));
        }
        return out;
    }

    private static boolean nonEmpty(Path file) throws IOException {
        return Files.isRegularFile(file) && Files.size(file) > 0;
    }

    private static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            // True only if there is a regular file somewhere below dir. A res/ holding only empty
            // folders counts as no resources.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    private static String manifestPackage(Path manifest) throws IOException {
        // Finds the first package="..." attribute in the raw text, with no XML parsing. Spaces
        // around = are allowed.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        // This is called for every AAR by the androidx check, so each AAR needs a manifest that
        // has a package attribute.
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    private static void unzip(InputStream raw, Path dest, boolean classesOnly) throws IOException {
        // Normalized and absolute, so the startsWith check below compares paths of the same form.
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream zin = new ZipInputStream(raw)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // These two files are skipped only when merging jars into the shared classes dir.
                // An exploded AAR keeps them.
                if (classesOnly && (n.equals("META-INF/MANIFEST.MF") || n.endsWith(".kotlin_module"))) continue;
                Path out = root.resolve(n).normalize();
                // Rejects entries such as ../x that would resolve outside dest.
                if (!out.startsWith(root)) throw new IOException("zip entry outside target dir: " + n);
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // The parent is created here too, because a zip need not list a directory
                    // entry before its files.
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
