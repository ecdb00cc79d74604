#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles, and writes the rest into build-excluded.txt.

Dev-time only (the Maven build just reads build-excluded.txt). Needs a finished `mvn generate-sources` (R.java,
AAR classes in target/classes, the Kotlin plugins) and the compile class path in target/compile-classpath.txt
(`mvn dependency:build-classpath -Dmdep.outputFile=target/compile-classpath.txt`).
Files listed in build-kept-out.txt (path: reason) stay out whatever happens: other versions of a class, etc.
Usage: python3 tools/build-fixpoint.py
"""
import os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(ROOT, 'src/main/java')
T = os.path.join(ROOT, 'target')
M2 = os.path.expanduser('~/.m2/repository/')
KOTLINC_JARS = ['org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
                'org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
                'org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
                'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
                'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
                'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
                'org/jetbrains/annotations/13.0/annotations-13.0.jar']
KOTLINC = ['java', '-Xmx6g', '-Xss8m', '-cp', ':'.join(M2 + j for j in KOTLINC_JARS),
           'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler']
README_BEGIN, README_END = '<!-- BEGIN build-excluded -->', '<!-- END build-excluded -->'
ERR = re.compile(r'^(?:file://)?(/?[^:\s]+\.(?:kt|java)):\d+(?::\d+)?: error:', re.M)


def classpath():
    jars = [j for j in open(os.path.join(T, 'compile-classpath.txt')).read().strip().split(':') if not j.endswith('.aar')]
    return ':'.join(jars + [os.path.join(T, 'classes')])


def stubs():
    return [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(ROOT, 'stubs', 'libs')) for f in fs]


def rel(p):
    p = os.path.abspath(p if os.path.isabs(p) else os.path.join(ROOT, p))
    return os.path.relpath(p, SRC) if p.startswith(SRC) else None


def kotlin(files, out, full):
    args = ['-classpath', classpath(), '-jvm-target', '17', '-no-reflect', '-nowarn', '-d', out,
            '-Xplugin=' + os.path.join(T, 'kotlin-plugins/compose-compiler-plugin.jar'),
            '-Xplugin=' + os.path.join(T, 'kotlin-plugins/parcelize-compiler-plugin.jar'),
            '-Xnullability-annotations=@android.annotation:warn']
    r_java = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(T, 'generated-sources/r')) for f in fs]
    argfile = tempfile.mktemp()
    open(argfile, 'w').write('\n'.join(args + [os.path.join(SRC, f) for f in files] + r_java + stubs()))
    r = subprocess.run(KOTLINC + ['@' + argfile], capture_output=True, text=True, cwd=ROOT)
    return r.stdout + r.stderr


def javac(files, kout, jout):
    java = [os.path.join(SRC, f) for f in files if f.endswith('.java')] + [f for f in stubs() if f.endswith('.java')]
    r_java = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(T, 'generated-sources/r')) for f in fs]
    argfile = tempfile.mktemp()
    open(argfile, 'w').write('\n'.join(['-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', jout, '-cp',
                                        classpath() + ':' + kout] + java + r_java))
    r = subprocess.run(['javac', '@' + argfile], capture_output=True, text=True, cwd=ROOT)
    return r.stdout + r.stderr


def failing(log, why):
    for line in log.splitlines():
        m = ERR.match(line)
        if m and rel(m.group(1)) and rel(m.group(1)) not in why:
            why[rel(m.group(1))] = line.split('error:', 1)[1].strip()
    return {x for x in (rel(m) for m in ERR.findall(log)) if x}


def main():
    kept_out = {}
    path = os.path.join(ROOT, 'build-kept-out.txt')
    if os.path.exists(path):
        for line in open(path):
            if ':' in line and not line.startswith('#'):
                kept_out[line.split(':')[0].strip()] = line
    files = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs)
    live = [f for f in files if f not in kept_out]
    tmp = tempfile.mkdtemp()
    why = {}
    while True:
        # fresh output folders each round: classes of files dropped earlier must not linger
        shutil.rmtree(os.path.join(tmp, 'k'), ignore_errors=True)
        shutil.rmtree(os.path.join(tmp, 'j'), ignore_errors=True)
        log = kotlin(live, os.path.join(tmp, 'k'), False)
        bad = failing(log, why)
        if not bad and 'error:' in log:
            sys.exit('kotlinc failed without a file to blame:\n' + log[-3000:])
        if bad:
            print(f'kotlin: {len(bad)} failing, {len(live) - len(bad)} left', flush=True)
            live = [f for f in live if f not in bad]
            continue
        log = javac(live, os.path.join(tmp, 'k'), os.path.join(tmp, 'j'))
        bad = failing(log, why)
        if not bad and 'error:' in log:
            sys.exit('javac failed without a file to blame:\n' + log[-3000:])
        if not bad:
            break
        print(f'javac: {len(bad)} failing, {len(live) - len(bad)} left', flush=True)
        live = [f for f in live if f not in bad]
    out = sorted(set(files) - set(live))
    open(os.path.join(ROOT, 'build-excluded.txt'), 'w').write(''.join(f + '\n' for f in out))
    readme = os.path.join(ROOT, 'README.md')
    text = open(readme).read()
    rows = [f'- `{f}`: ' + (kept_out[f].split(':', 1)[1].strip() if f in kept_out else
                               'does not compile yet: ' + why.get(f, 'uses a file that stays out').replace('`', "'"))
            for f in out]
    block = README_BEGIN + '\n' + '\n'.join(rows) + '\n' + README_END
    text = re.sub(re.escape(README_BEGIN) + '.*?' + re.escape(README_END), lambda m: block, text, flags=re.S)
    open(readme, 'w').write(text)
    print(f'{len(live)} files build, {len(out)} stay out ({len(kept_out)} of them on purpose)')


main()
