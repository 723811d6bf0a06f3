#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before both compilers.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar
   (and libs/*.jar) go into target/classes, their res/ is fixed for aapt v1.
2. Copies src/main/java to target/build-src, leaving out what build-excludes.txt names.
3. Runs aapt over the app's res and the AARs' res: R.java for the app's packages and the libraries'.
4. Writes the ARouter route classes (ARouter$$Root$$app, ARouter$$Group$$<group>) for the @Route
   classes in the build, as arouter-compiler would; the Application registers the Root class.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS, UNPACKED, CLASSES = os.path.join(T, "aars"), os.path.join(T, "aar"), os.path.join(T, "classes")
APP_PACKAGES = ["com.torvenix.pellanix.appcenter", "com.torvenix.pellanix.usercenter",
                "com.torvenix.pellanix.accounttransaction", "com.torvenix.pellanix.basecommons",
                "com.torvenix.pellanix.forum", "com.torvenix.pellanix.braroria", "com.torvenix.pellanix.webmodule",
                "com.torvenix.btgame", "com.torvenix.downloadframework", "com.torvenix.mediaplayer"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not name.endswith(".aar"):
            continue
        src, dst = os.path.join(AARS, name), os.path.join(UNPACKED, name[:-4])
        marker = os.path.join(dst, ".done")
        if not os.path.exists(marker) or os.path.getmtime(marker) < os.path.getmtime(src):
            shutil.rmtree(dst, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(dst)
            jars = [os.path.join(dst, "classes.jar")]
            libs = os.path.join(dst, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith(".class") or member.endswith(".kotlin_module"):
                                z.extract(member, CLASSES)
            fix_res(os.path.join(dst, "res"))
            open(marker, "w").close()
        res = os.path.join(dst, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        rtxt = os.path.join(dst, "R.txt")
        manifest = os.path.join(dst, "AndroidManifest.xml")
        if os.path.exists(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
    return res_dirs, packages


def fix_res(res):
    """aapt v1 rejects three forms that newer tools write."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        for f in os.listdir(path):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(path, f)
            text = open(p, encoding="utf-8").read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            elif folder.startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def copy_sources():
    src, dst = os.path.join(ROOT, "src", "main", "java"), os.path.join(T, "build-src")
    excludes = []
    listing = os.path.join(ROOT, "build-excludes.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#", 1)[0].strip().strip("/")
            if line:
                excludes.append(line)
    ex = set(excludes)

    def left_out(rel):
        parts = rel.split("/")
        return any("/".join(parts[:i]) in ex for i in range(1, len(parts) + 1))

    wanted = set()
    for dirpath, dirnames, filenames in os.walk(src):
        for f in filenames:
            full = os.path.join(dirpath, f)
            rel = os.path.relpath(full, src).replace(os.sep, "/")
            if left_out(rel):
                continue
            wanted.add(rel)
            out = os.path.join(dst, rel)
            if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(full) \
                    or os.path.getsize(out) != os.path.getsize(full):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(full, out)
    for dirpath, dirnames, filenames in os.walk(dst):
        for f in filenames:
            rel = os.path.relpath(os.path.join(dirpath, f), dst).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources", "aapt")
    out = os.path.join(T, "aapt")
    os.makedirs(gen, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages + APP_PACKAGES))
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra),
            "--output-text-symbols", out, "-F", os.path.join(out, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


ROUTE = re.compile(r'@(?:com\.alibaba\.android\.arouter\.facade\.annotation\.)?Route\s*\(\s*path\s*=\s*"([^"]+)"\s*(?:,\s*group\s*=\s*"([^"]+)"\s*)?\)'
                   r'[^{]*?\b(?:class|object)\s+(\w+)', re.S)


def write_routes():
    """What arouter-compiler generates: one IRouteGroup class per group (the path's first segment
    unless the annotation names one) and one IRouteRoot class indexing the groups, for the
    @Route-annotated classes that are in the build."""
    src = os.path.join(T, "build-src")
    groups = {}
    for dirpath, dirnames, filenames in os.walk(src):
        for f in filenames:
            if not f.endswith((".java", ".kt")):
                continue
            text = open(os.path.join(dirpath, f), encoding="utf-8").read()
            if "arouter.facade.annotation.Route" not in text:
                continue
            pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            for m in ROUTE.finditer(text):
                path, group, name = m.group(1), m.group(2), m.group(3)
                group = group or path.split("/")[1]
                kind = "FRAGMENT" if name.endswith("Fragment") else "ACTIVITY"
                cls = (pkg.group(1) + "." if pkg else "") + name
                groups.setdefault(group, []).append((path, cls, kind))
    out = os.path.join(T, "generated-sources", "aapt", "com", "alibaba", "android", "arouter", "routes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    head = ("package com.alibaba.android.arouter.routes;\n\n"
            "import com.alibaba.android.arouter.facade.enums.RouteType;\n"
            "import com.alibaba.android.arouter.facade.model.RouteMeta;\n"
            "import com.alibaba.android.arouter.facade.template.IRouteGroup;\n"
            "import com.alibaba.android.arouter.facade.template.IRouteRoot;\n"
            "import java.util.Map;\n\n/** Written by build/prepare.py from the @Route annotations. */\n")
    root = []
    for group, routes in sorted(groups.items()):
        name = "ARouter$$Group$$" + group
        lines = ['    atlas.put("%s", RouteMeta.build(RouteType.%s, %s.class, "%s", "%s", null, -1, -2147483648));'
                 % (path, kind, cls, path, group) for path, cls, kind in sorted(routes)]
        with open(os.path.join(out, name + ".java"), "w", encoding="utf-8") as w:
            w.write(head + "public class %s implements IRouteGroup {\n  @Override\n"
                    "  public void loadInto(Map<String, RouteMeta> atlas) {\n%s\n  }\n}\n"
                    % (name, "\n".join(lines)))
        root.append('    routes.put("%s", %s.class);' % (group, name))
    with open(os.path.join(out, "ARouter$$Root$$app.java"), "w", encoding="utf-8") as w:
        w.write(head + "public class ARouter$$Root$$app implements IRouteRoot {\n  @Override\n"
                "  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {\n%s\n  }\n}\n"
                % "\n".join(root))


if __name__ == "__main__":
    res_dirs, packages = unpack_aars()
    copy_sources()
    run_aapt(res_dirs, packages)
    write_routes()
