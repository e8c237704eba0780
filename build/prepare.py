#!/usr/bin/env python3
"""Gets the build ready for Maven (run from the project root, before mvn).

1. Fetches every system dependency of pom.xml that target/deps lacks. The packaging is the
   second extension of the systemPath (".aar.jar" or ".jar.jar"); an AAR gives its classes.jar
   (with its libs/*.jar merged in), its res/ and R.txt.
2. Copies src/main/java, less the files named in build/left-out.txt and build/waiting.txt, to target/src-main.
3. Links src/main/res and the AARs' resources with aapt2 against Debian's framework-res.apk into
   target/resources.ap_, and compiles the R classes into target/deps/r.jar: the app's packages
   get the whole table, each AAR's package the symbols of its own R.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
DEPS = os.path.join(T, "deps")
AAR = os.path.join(T, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose code names an R class of the app (the manifest package is tv.quasalia).
APP_R_PACKAGES = """tv.quasalia.android unnamed tv.quasalia.widget tv.quasalia.service.data.fanrank
 tv.quasalia.android.livegame tv.quasalia.service.data.livearchive.model tv.quasalia.android.userpage
 tv.quasalia.service tv.quasalia.media.player tv.quasalia.android.updatechecker
 tv.quasalia.service.data.livebattle tv.quasalia.live tv.quasalia.util.tts data com.tencent.xmagic
 com.tencent.qcloud.ugckit com.tencent.liteav.demo.beauty com.applovin.mediation""".split()


def run(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode:
        sys.exit(f"failed: {' '.join(cmd[:6])} ...")


def deps():
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    for g, a, v, p in re.findall(
            r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>"
            r"<scope>system</scope><systemPath>\$\{deps.dir\}/[^<]+\.(aar|jar)\.jar</systemPath>", pom):
        yield g, a, v, p


def fetch():
    missing = [d for d in deps() if not os.path.exists(f"{DEPS}/{d[0]}/{d[1]}-{d[2]}.{d[3]}.jar")]
    if not missing:
        return
    fetch_dir = os.path.join(T, "fetch")
    os.makedirs(fetch_dir, exist_ok=True)
    items = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{p}</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
        for g, a, v, p in missing)
    with open(os.path.join(fetch_dir, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>fetch</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
                f"<dependencies>{items}</dependencies></project>")
    run(["mvn", "-q", "-B", "-f", os.path.join(fetch_dir, "pom.xml"),
         "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
         "-DoutputDirectory=" + os.path.join(fetch_dir, "out"), "-Dmdep.useRepositoryLayout=true"])
    for g, a, v, p in missing:
        src = f"{fetch_dir}/out/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{p}"
        dst = f"{DEPS}/{g}/{a}-{v}.{p}.jar"
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if p == "jar":
            shutil.copyfile(src, dst)
            continue
        out = f"{AAR}/{g}/{a}"
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(src) as z, zipfile.ZipFile(dst + ".tmp", "w", zipfile.ZIP_DEFLATED) as jar:
            seen = set()
            inner = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
            for n in inner:
                with zipfile.ZipFile(z.open(n)) as cj:
                    for e in cj.infolist():
                        if e.filename not in seen and not e.is_dir():
                            seen.add(e.filename)
                            jar.writestr(e, cj.read(e.filename))
            for n in z.namelist():
                if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                    if not n.endswith("/"):
                        z.extract(n, out)
        os.replace(dst + ".tmp", dst)


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(T, "src-main")
    left_out = set()
    # waiting.txt: files written for left-out files that compile only together with them
    for name in ("left-out.txt", "waiting.txt"):
        lo = os.path.join(ROOT, "build", name)
        if os.path.exists(lo):
            left_out |= {l.strip() for l in open(lo) if l.strip() and not l.startswith("#")}
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in left_out:
                wanted.add(rel)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(t) or os.path.getmtime(t) != os.path.getmtime(s) or os.path.getsize(t) != os.path.getsize(s):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)


def aar_packages():
    """(package, res dir, R.txt) of each AAR that has resources or symbols."""
    for g, a, v, p in deps():
        d = f"{AAR}/{g}/{a}"
        if p != "aar" or not os.path.exists(f"{d}/AndroidManifest.xml"):
            continue
        m = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml", errors="replace").read())
        yield (m.group(1) if m else None), f"{d}/res", f"{d}/R.txt", f"{g}_{a}"


def resources():
    flat = os.path.join(T, "res-flat")
    os.makedirs(flat, exist_ok=True)
    link = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", FRAMEWORK,
            "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "--auto-add-overlay",
            "--no-version-vectors", "--min-sdk-version", "24", "--target-sdk-version", "34",
            "--output-text-symbols", os.path.join(T, "R.txt")]
    libs, stripped = [], []
    for pkg, res, rtxt, name in aar_packages():
        # The old support library repeats AndroidX's resources: its R takes AndroidX's values.
        if os.path.isdir(res) and os.listdir(res) and not name.startswith("com.android.support"):
            z = os.path.join(flat, name + ".v2.zip")
            if not os.path.exists(z):
                run(["aapt2", "compile", "--dir", for_old_aapt2(res), "-o", z])
            link += ["-R", z]
            stripped += [l.split() for l in open(res + "-aapt2.stripped")]
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt):
            libs.append((pkg, rtxt))
    app_res = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(app_res):
        z = os.path.join(flat, "app.zip")
        run(["aapt2", "compile", "--dir", app_res, "-o", z])
        link += ["-R", z]
    run(link)
    values = symbols(stripped)
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    write_r(gen, "tv.quasalia", values, values)
    for pkg in APP_R_PACKAGES:
        write_r(gen, pkg, values, values)
    by_pkg = {}
    for pkg, rtxt in libs:
        if pkg not in APP_R_PACKAGES and pkg != "tv.quasalia":
            for line in open(rtxt):
                parts = line.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in values:
                    by_pkg.setdefault(pkg, set()).add((parts[1], parts[2]))
    for pkg, syms in by_pkg.items():
        write_r(gen, pkg, values, syms)
    # The R classes go on the class path as one jar: compiled once here, not read by kotlinc.
    classes = os.path.join(T, "r-classes")
    shutil.rmtree(classes, ignore_errors=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs]
    run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes] + sources)
    with zipfile.ZipFile(os.path.join(DEPS, "r.jar"), "w", zipfile.ZIP_DEFLATED) as jar:
        for d, _, fs in os.walk(classes):
            for f in fs:
                jar.write(os.path.join(d, f), os.path.relpath(os.path.join(d, f), classes))


def symbols(stripped):
    """The linked symbols (target/R.txt), with each framework attr that aapt2 could not know put
    back into its styleable at the id Android 15 gives it, so the libraries' R fields all exist."""
    values = {}
    for line in open(os.path.join(T, "R.txt")):
        kind, typ, name, val = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, val)
    if not stripped:
        return values
    ids = framework_attr_ids()
    for styleable, attr in sorted(set(map(tuple, stripped))):
        if ("styleable", styleable) not in values or attr not in ids:
            continue
        old = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", values[("styleable", styleable)][1])]
        new = sorted(set(old + [ids[attr]]))
        for (typ, name), (kind, val) in list(values.items()):
            if typ == "styleable" and kind == "int" and name.startswith(styleable + "_"):
                i = int(val)
                if i < len(old):
                    values[(typ, name)] = (kind, str(new.index(old[i])))
        values[("styleable", f"{styleable}_android_{attr}")] = ("int", str(new.index(ids[attr])))
        values[("styleable", styleable)] = ("int[]", "{ " + ", ".join("0x%08x" % x for x in new) + " }")
    return values


def framework_attr_ids():
    """android.R.attr of the android-all jar that Robolectric runs (javap prints its constants)."""
    home = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2")
    if not os.path.isdir(home):  # a new machine: Maven hasn't fetched it yet
        run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
             "-Dartifact=org.robolectric:android-all:15-robolectric-14663667-2", "-Dtransitive=false"])
    jar = next(os.path.join(d, f) for d, _, fs in os.walk(home) for f in fs if f.endswith(".jar"))
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True, text=True).stdout
    return {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)}


def write_r(gen, pkg, values, names):
    types = {}
    for typ, name in sorted(names):
        types.setdefault(typ, []).append(name)
    out = [f"package {pkg};\n\npublic final class R {{\n"]
    for typ, ns in types.items():
        out.append(f"  public static final class {typ} {{\n")
        for n in ns:
            kind, val = values[(typ, n)]
            out.append(f"    public static final {kind} {n} = {'new int[] ' if kind == 'int[]' else ''}{val};\n")
        out.append("  }\n")
    out.append("}\n")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("".join(out))


_framework_attrs = None


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        dump = subprocess.run(["aapt2", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r"resource 0x0101\w+ attr/(\w+) PUBLIC", dump))
    return _framework_attrs


def for_old_aapt2(res):
    """Debian's aapt2 (Android 10) knows no <macro> and no framework resources past API 29: writes
    a copy of res with each macro inlined, without the folders for API 30 and later, and without
    the newer framework attrs (noted in <copy>.stripped, to be put back into the styleables)."""
    macros, files = {}, []
    for d, _, fs in os.walk(res):
        if re.search(r"-v(3\d|[4-9]\d)$", d):
            continue
        for f in fs:
            files.append(os.path.join(d, f))
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(files[-1], errors="replace").read()):
                    macros[n] = v.strip()
    known = framework_attrs()
    out = res + "-aapt2"
    shutil.rmtree(out, ignore_errors=True)
    stripped = []

    def styleable(m):
        body = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                      lambda a: a.group(0) if a.group(1) in known else stripped.append((m.group(1), a.group(1))) or "",
                      m.group(2))
        return m.group(0).replace(m.group(2), body)

    for f in files:
        t = os.path.join(out, os.path.relpath(f, res))
        os.makedirs(os.path.dirname(t), exist_ok=True)
        if f.endswith(".xml"):
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", open(f, errors="replace").read())
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
            s = re.sub(r'<declare-styleable name="([\w.]+)">(.*?)</declare-styleable>', styleable, s, flags=re.S)
            s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: "" if m.group(1) not in known else m.group(0), s)
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if m.group(1) not in known else m.group(0), s)
            open(t, "w").write(s)
        else:
            shutil.copyfile(f, t)
    open(out + ".stripped", "w").write("".join(f"{a} {b}\n" for a, b in stripped))
    return out


if __name__ == "__main__":
    # Each build compiles everything anew, so no class of a file that has left the build stays.
    for d in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    fetch()
    copy_sources()
    resources()
