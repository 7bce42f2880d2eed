/*
 * Prepares the Android app for a plain JVM test build. main copies the sources, unpacks the AARs
 * listed in target/aars.txt and target/test-aars.txt, rewrites the library resources, runs aapt,
 * and patches the generated R classes. It then writes the Robolectric config and, last, the hosts
 * file and key store. The static fields are shared state: main sets base and target before
 * anything else, and readFrameworkAttrs must fill frameworkAttrs before any rewriteRes call.
 * addLStar edits the R.java files aapt writes, so it runs only after aapt has succeeded.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (plain JDK, no dependencies):
 * copies the sources less LEFT_OUT to target/src, unpacks the AARs' classes into
 * target/classes (test AARs into target/test-classes), rewrites the AARs' res/ for Debian's aapt 1,
 * runs aapt over the app's and the libraries' resources (R.java for every package, resources.ap_),
 * writes the config Robolectric reads, and sets up the answering of the app's own server names on this machine
 * (target/backend-hosts, a hosts file, and target/backend.p12, a key pair for those names; see backend.BackendStandIn).
 *
 * Arguments: project dir, framework-res.apk, android-all jar, the address the server names resolve to, the key
 * store's password.
 */
public class Prepare {
    /**
     * Set once at the start of main; every helper resolves its paths against them.
     */
    static Path base, target;
    /**
     * Given to aapt as the custom package of the main R class and written to the test config; it
     * is removed from the extra packages so it is not named twice.
     */
    static final String APP_PACKAGE = "com.alvorio.horoscope.hindi";
    /** R packages the sources name beside the app's and the libraries'. */
    static final String[] SOURCE_R_PACKAGES = {
        "com.alvorio.module.findastro", "androidx.databinding.library", "com.payu.base", "com.payu.ui",
        "com.moengage.inapp", "com.moengage.richnotification", "com.razorpay"
    };
    /**
     * Names of the android attributes the framework apk declares, filled once by
     * readFrameworkAttrs; the rewriting keeps an android attribute only if its name is here.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /** The app's server names that are no placeholder (the placeholders end in .example and are found in the sources). */
    static final String[] OTHER_SERVER_NAMES = {"api.findastro.com", "www.geoplugin.net"};
    /** Sources under src/main/java the build leaves out; the README says why for each. */
    static final Set<String> LEFT_OUT = Set.of(
        // The lesser copy of a class that stands twice; the fuller copy is built.
        "com/alvorio/dailyhoroscope/Activity/GetSupportActivity.java",
        "com/alvorio/dailyhoroscope/Activity/InAppBilling.java",
        "com/alvorio/dailyhoroscope/Activity/PrivacyPolicy.java",
        "com/alvorio/dailyhoroscope/Activity/PurchaseHistory.java",
        "com/alvorio/dailyhoroscope/Activity/SettingsActivity.java",
        "com/alvorio/dailyhoroscope/Activity/TermsServices.java",
        "com/alvorio/dailyhoroscope/Activity/UserListAll.java",
        "com/alvorio/dailyhoroscope/helper/MyApplication.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/AnonymousConversionLogger.kt",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/GoogleLinkFailureLogger.kt",
        // R8-merged copies of library internals (Room, Credentials, MoEngage, Firebase, Sentry, Material) that nothing calls.
        "androidx/credentials/playservices/controllers/BeginSignIn/b.java",
        "androidx/credentials/playservices/controllers/BeginSignIn/g.java",
        "androidx/credentials/playservices/controllers/BeginSignIn/i.java",
        "androidx/credentials/playservices/controllers/BeginSignIn/k.java",
        "androidx/credentials/playservices/controllers/CreatePassword/b.java",
        "androidx/credentials/playservices/controllers/CreatePassword/d.java",
        "androidx/credentials/playservices/controllers/CreatePublicKeyCredential/h.java",
        "androidx/credentials/playservices/controllers/CreatePublicKeyCredential/l.java",
        "androidx/credentials/playservices/controllers/CreatePublicKeyCredential/n.java",
        "androidx/room/r.java",
        "androidx/room/s.java",
        "androidx/room/t.java",
        "androidx/room/v.java",
        "androidx/room/w.java",
        "androidx/room/x.java",
        "androidx/room/y.java",
        "androidx/room/z.java",
        "com/alvorio/dailyhoroscope/databinding/InstanceIdTokenContinuation.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/AnimationUpdateListener.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/ButtonAnimationListener.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/ImpressionCallbackHandler.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/ResultCallbackAdapter.java",
        "com/alvorio/dailyhoroscope/phaseII/views/fragment/horoscope/ConfigDispatcher.java",
        "com/alvorio/dailyhoroscope/phaseII/views/fragment/horoscope/NavigationTask.java",
        "com/alvorio/dailyhoroscope/phaseII/views/fragment/horoscope/ResponseCallback.java",
        "com/alvorio/dailyhoroscope/view/helper/DeferredTask.java",
        "com/alvorio/dailyhoroscope/view/helper/DispatchTask.java",
        "com/alvorio/dailyhoroscope/view/helper/GaugeTask.java",
        "com/alvorio/dailyhoroscope/view/helper/InAppTask.java",
        "com/alvorio/dailyhoroscope/view/helper/InAppWebViewTask.java",
        "com/alvorio/dailyhoroscope/view/helper/LifecycleTask.java",
        "com/alvorio/dailyhoroscope/view/helper/PushTask.java",
        "com/alvorio/dailyhoroscope/view/helper/ShowInAppTask.java",
        // Hilt base activities that no screen extends, with their injection listeners.
        "com/alvorio/dailyhoroscope/phaseII/views/activity/ChooseProfileContextListener.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/ContextAwareCallback.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/HiltGeneratedBaseActivity.java",
        "com/alvorio/dailyhoroscope/phaseII/views/activity/ManagedComponentActivity.java",
        "com/alvorio/dailyhoroscope/view/prediction/activity/GeneratedComponentActivity.java",
        "com/alvorio/dailyhoroscope/view/prediction/activity/InjectionListener.java",
        // A listener that nothing creates and that needs more than small mends.
        "com/alvorio/dailyhoroscope/phaseII/views/activity/CompatibilityProfilesLoadedHandler.kt"
    );

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path frameworkRes = Paths.get(args[1]);
        Path androidAll = Paths.get(args[2]);
        // Runs before any AAR work and rebuilds target/src from scratch on every run.
        copySources();

        // Each list file holds paths joined by the platform path separator; a missing file gives
        // an empty list.
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = readList(target.resolve("test-aars.txt"));
        // An AAR on both lists counts as a main dependency only: its classes go to target/classes
        // and its resources are compiled.
        testAars.removeAll(aars);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path unpacked = target.resolve("aars");
        // Test AARs give classes only; their resources and assets never reach aapt.
        for (Path aar : testAars) unpackClasses(unzip(aar, unpacked), testClasses);

        // Must run before the loop below, because rewriteRes filters android attributes against
        // the set this fills.
        readFrameworkAttrs(frameworkRes);
        Path libRes = target.resolve("aar-res");
        // Both directories are rebuilt each run, so resources or assets of an AAR dropped from the
        // list do not linger.
        deleteTree(libRes);
        Path assets = target.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        List<String> resDirs = new ArrayList<>();
        // A sorted set, so each package is passed once and the --extra-packages order is the same
        // between runs.
        Set<String> packages = new TreeSet<>(Arrays.asList(SOURCE_R_PACKAGES));
        Path appRes = base.resolve("src/main/res");
        // The app's own res is the first -S directory, and is skipped if absent.
        if (Files.isDirectory(appRes)) resDirs.add(appRes.toString());
        // The app's assets are copied before the libraries', so a library asset at the same path
        // overwrites the app's; among libraries the last one in aars.txt wins.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        for (Path aar : aars) {
            Path dir = unzip(aar, unpacked);
            unpackClasses(dir, classes);
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library gets its own R class only if it declares resources (a non-empty R.txt); a
            // manifest without a package attribute is skipped.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(pkg);
            if (Files.isDirectory(res) && hasFiles(res)) {
                // Each rewritten res tree lives under target/aar-res, named after the unpacked AAR
                // directory.
                Path copy = libRes.resolve(dir.getFileName());
                rewriteRes(res, copy);
                resDirs.add(copy.toString());
            }
        }
        // The app's R comes from --custom-package, so it must not also be an extra package.
        packages.remove(APP_PACKAGE);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes R.java for the custom package and every extra package. -F writes the
        // compiled resources Robolectric loads. --auto-add-overlay lets later res directories add
        // new resources instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", frameworkRes.toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
            "--custom-package", APP_PACKAGE, "--extra-packages", String.join(":", packages),
            "-A", assets.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // aapt's output goes to this process's console; a non-zero exit ends the build before the
        // R patch.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        addLStar(gen, androidAll);

        // Placed on the test classpath under com/android/tools; the manifest and resource paths
        // written are absolute, built from base and target.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
            "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
        // args[3] is the address and args[4] the key store password; this step runs only after all
        // resource work is done.
        writeBackendNames(args[3], args[4]);
    }

    /** The hosts file that resolves the app's server names to the given address, and a key pair made for them. */
    static void writeBackendNames(String address, String password) throws Exception {
        Set<String> names = new TreeSet<>(Arrays.asList(OTHER_SERVER_NAMES));
        Pattern host = Pattern.compile("https?://([a-z0-9.-]+\\.example)\\b");
        try (Stream<Path> s = Files.walk(base.resolve("src/main"))) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // ISO-8859-1 maps every byte to a char, so binary files such as images are read
                // without decoding errors.
                Matcher m = host.matcher(new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1));
                while (m.find()) names.add(m.group(1));
            }
        }
        // One hosts line, the address then every name separated by spaces, overwriting any
        // previous file.
        Files.writeString(target.resolve("backend-hosts"), address + " " + String.join(" ", names) + "\n");
        Path store = target.resolve("backend.p12");
        // keytool -genkeypair refuses an alias that already exists in the store, so the old store
        // is removed first.
        Files.deleteIfExists(store);
        // Uses the keytool of the JDK running this step. The certificate is self-signed for
        // CN=backend, valid for 3650 days, and lists each host as a dns: subject alternative name,
        // e.g. SAN=dns:a.example,dns:b.example.
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", password, "-dname", "CN=backend",
            "-ext", "SAN=" + names.stream().map(n -> "dns:" + n).collect(Collectors.joining(",")))
            .inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
    }

    /** target/src = src/main/java less LEFT_OUT. */
    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("src");
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // LEFT_OUT holds paths with forward slashes, so separators are normalized before
                // the lookup; on Windows a\b.java becomes a/b.java.
                if (LEFT_OUT.contains(src.relativize(f).toString().replace('\\', '/'))) continue;
                Path dest = out.resolve(src.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // REPLACE_EXISTING isn't needed, because out was deleted just before;
                // COPY_ATTRIBUTES keeps modification times.
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        // Entries are split on the path separator (':' on Unix, ';' on Windows); only entries
        // ending in .aar are kept, so jars in the same list are ignored.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) {
            if (!s.isBlank() && s.endsWith(".aar")) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    static Path unzip(Path aar, Path into) throws IOException {
        // Each AAR unpacks into a directory named after its file without .aar, e.g. foo-1.2.aar
        // into target/aars/foo-1.2.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = into.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // The stamp is written only after a full extraction, so a finished directory is reused on
        // later runs, while one left by an interrupted run is deleted and extracted again.
        if (Files.exists(stamp)) return dir;
        deleteTree(dir);
        extract(aar, dir, n -> true);
        Files.writeString(stamp, "");
        return dir;
    }

    /**
     * Gathers classes.jar and every jar in libs/ and merges their entries into one directory; a
     * later jar overwrites same-named files from earlier jars or AARs.
     */
    static void unpackClasses(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
        }
        for (Path jar : jars) {
            // Jar manifests and signature files are not copied, since all jars share one directory
            // and each would overwrite the one before.
            extract(jar, into, n -> !(n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA")
                || n.endsWith(".DSA") || n.endsWith("MANIFEST.MF"))));
        }
    }

    interface NameFilter { boolean accept(String name); }

    /**
     * Writes every file entry the filter accepts below into, replacing existing files; parent
     * directories are created as needed rather than from directory entries.
     */
    static void extract(Path zip, Path into, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves into, such as ../x, is skipped.
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the raw text without parsing XML; returns null when the
        // manifest or the attribute is absent.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        // True only if a regular file exists at some depth, so a res/ of empty folders is never
        // given to aapt.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /** Names of the attributes the framework aapt is given knows (API 29). */
    static void readFrameworkAttrs(Path apk) throws Exception {
        // Parses aapt's resource dump, with stdout and stderr merged, taking the name from each
        // spec line of an android:attr.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String l;
            while ((l = r.readLine()) != null) {
                Matcher m = attr.matcher(l);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        p.waitFor();
        // Failure shows up as an empty set; with no names, every android attribute would be
        // stripped from the library resources.
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no framework attrs read from " + apk);
    }

    // ---- rewriting library resources for aapt 1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * One android: attribute in a tag together with its leading whitespace, so removing it leaves
     * the tag well formed.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * A style item naming an android attribute, either self-closed or with its body up to the
     * first </item>.
     */
    static final Pattern ITEM_ANDROID = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * The body of each declare-styleable block, up to its first closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * One attr declaration in a styleable, self-closed or with its body (such as enum or flag
     * children) up to </attr>.
     */
    static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    /**
     * Makes two passes over the library's res tree. The first collects every macro from values*
     * XML files, so a layout can use a macro defined in any of them. The second writes each file
     * to the same relative path under copy, rewriting XML and copying other files byte for byte.
     */
    static void rewriteRes(Path res, Path copy) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            Path out = copy.resolve(res.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            String t = Files.readString(f);
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // In values files the macro definitions themselves are removed, having been
                // collected in the first pass.
                t = MACRO.matcher(t).replaceAll("");
                // Public, staging and overlayable declarations are removed outright, contents and
                // all.
                t = t.replaceAll("(?s)<public\\s[^>]*/>", "").replaceAll("(?s)<public-group.*?</public-group>", "")
                    .replaceAll("(?s)<staging-public-group.*?</staging-public-group>", "")
                    .replaceAll("(?s)<staging-public-group-final.*?</staging-public-group-final>", "")
                    .replaceAll("(?s)<overlayable.*?</overlayable>", "");
                // The short <id> form, and <dimen> holding a percentage, become <item type=...>;
                // e.g. <dimen name="w">50%</dimen> turns into <item type="dimen"
                // name="w">50%</item>.
                t = t.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                t = rewriteStyleables(t);
                t = dropNewAndroidItems(t);
            } else {
                // In non-values XML an @id reference becomes @+id, so aapt creates the id where it
                // is referenced instead of needing a declaration.
                t = t.replace("\"@id/", "\"@+id/");
                t = dropNewAndroidAttrs(t);
            }
            // A macro may use another macro, so substitution repeats up to five times; an unknown
            // name becomes @null, and any @macro still left after five passes stays in the file.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                t = sb.toString();
            }
            // Applied to every XML file, values or not.
            t = t.replaceAll("@android:color/system_\\w+", "@android:color/transparent");
            Files.writeString(out, t);
        }
    }

    /**
     * Rebuilds each declare-styleable body: the first attr of each name is kept and later repeats
     * are dropped. An android: attr becomes a bare reference if the framework knows it and is
     * dropped otherwise, losing any format or enum body. E.g. <attr name="android:lStar"/>
     * disappears when lStar is not in frameworkAttrs, and addLStar then restores its entry in the
     * generated R.
     */
    static String rewriteStyleables(String t) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String whole = m.group();
            String body = m.group(1);
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_IN_STYLEABLE.matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                String rep = a.group();
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:")) {
                    rep = frameworkAttrs.contains(name.substring(8)) ? "<attr name=\"" + name + "\"/>" : "";
                }
                a.appendReplacement(nb, Matcher.quoteReplacement(rep));
            }
            a.appendTail(nb);
            // Every occurrence of the body text inside the block is replaced, and the rebuilt
            // block is put back in place of the original match.
            m.appendReplacement(sb, Matcher.quoteReplacement(whole.replace(body, nb.toString())));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Keeps a style item on an android attribute only when the framework declares it; <item
     * name="android:foo">…</item> is removed if foo is not in frameworkAttrs.
     */
    static String dropNewAndroidItems(String t) {
        Matcher m = ITEM_ANDROID.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The same rule for attributes written directly on tags in layouts, drawables and other
     * non-values XML.
     */
    static String dropNewAndroidAttrs(String t) {
        Matcher m = ANDROID_ATTR.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /** aapt 1 doesn't know android:lStar; put it back into the ColorStateListItem styleable of every R. */
    static void addLStar(Path gen, Path androidAll) throws Exception {
        // Reads the real id of android.R.attr.lStar from the android-all jar; the null parent
        // loader keeps this build's own classpath out of the lookup.
        int lStar;
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            lStar = cl.loadClass("android.R$attr").getField("lStar").getInt(null);
        }
        String hex = String.format("0x%08x", lStar);
        Pattern array = Pattern.compile("(public static final int\\[\\] ColorStateListItem = \\{)([^}]*)(\\};)");
        Pattern index = Pattern.compile("public static final int ColorStateListItem_(\\w+) = (\\d+);");
        List<Path> rs;
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String t = Files.readString(r);
            Matcher m = array.matcher(t);
            // R files without the ColorStateListItem array, or with the lStar index already
            // present, are left unchanged, so the id is never added twice.
            if (!m.find() || t.contains("ColorStateListItem_android_lStar")) continue;
            List<String> ids = new ArrayList<>();
            for (String s : m.group(2).split(",")) if (!s.isBlank()) ids.add(s.trim());
            // Keeps the ids in ascending order by placing lStar before the first id not lower than
            // it. E.g. with ids a < lStar < b < c it lands at index 1, the index constants 1 and 2
            // become 2 and 3, and 0 stays.
            int at = 0;
            while (at < ids.size() && Long.decode(ids.get(at)) < lStar) at++;
            ids.add(at, hex);
            final int pos = at;
            // The array is written back with all ids on one comma-separated line.
            t = t.substring(0, m.start()) + m.group(1) + "\n            " + String.join(", ", ids) + "\n        " + m.group(3)
                + t.substring(m.end());
            Matcher i = index.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (i.find()) {
                int n = Integer.parseInt(i.group(2));
                i.appendReplacement(sb, "public static final int ColorStateListItem_" + i.group(1) + " = " + (n >= pos ? n + 1 : n) + ";");
            }
            i.appendTail(sb);
            // The new index constant goes just before the first ColorStateListItem_ index constant
            // in the file.
            t = sb.toString().replaceFirst("(public static final int ColorStateListItem_\\w+ = \\d+;)",
                "public static final int ColorStateListItem_android_lStar = " + pos + ";\n        $1");
            Files.writeString(r, t);
        }
    }

    /**
     * Copies every file under from to the same relative path under to, overwriting what is there.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is left alone; otherwise the reverse order puts children before their
        // parents, so each directory is empty when it is deleted.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
