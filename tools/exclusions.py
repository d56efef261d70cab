#!/usr/bin/env python3
"""Rewrites build/excluded.txt: the files of src/main/java that don't compile yet, found by compiling
what is left (kotlinc, then javac on Kotlin's classes) and leaving out each failing file until both pass.
usage: tools/exclusions.py CLASSPATH_FILE [--seed LIST]  (a file holding the class path, e.g. from
       mvn dependency:build-classpath -Dmdep.outputFile=F; target/classes and the library R classes are added)
Needs a prior `mvn initialize` (unpacked AARs in target/classes, R.java in target/generated-sources/r)."""
import os, re, shutil, subprocess, sys, tempfile

M2 = os.path.expanduser('~/.m2/repository')
K = '2.3.21'
KC = ':'.join(M2 + p for p in [
    f'/org/jetbrains/kotlin/kotlin-compiler-embeddable/{K}/kotlin-compiler-embeddable-{K}.jar',
    f'/org/jetbrains/kotlin/kotlin-stdlib/{K}/kotlin-stdlib-{K}.jar',
    f'/org/jetbrains/kotlin/kotlin-script-runtime/{K}/kotlin-script-runtime-{K}.jar',
    f'/org/jetbrains/kotlin/kotlin-reflect/{K}/kotlin-reflect-{K}.jar',
    f'/org/jetbrains/kotlin/kotlin-daemon-embeddable/{K}/kotlin-daemon-embeddable-{K}.jar',
    '/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    '/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
PLUGIN = f'{M2}/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{K}/kotlin-compose-compiler-plugin-embeddable-{K}.jar'
SRC = 'src/main/java/'


def main():
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
    cp = ':'.join(p for p in open(sys.argv[1]).read().strip().split(':') if not p.endswith('.pom'))
    tmp = tempfile.mkdtemp(prefix='excl-')
    rdir = 'target/generated-sources/r'
    subprocess.run(['javac', '-nowarn', '-d', f'{tmp}/r'] + [os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs], check=True)
    cp = f'target/classes:{tmp}/r:{cp}'
    def sources(root):
        return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(('.kt', '.java')))
    out = set()
    if '--seed' in sys.argv:  # start from a list (faster; never takes a listed file back in)
        seed = sys.argv[sys.argv.index('--seed') + 1]
        out = {l.strip() if l.startswith(SRC) else SRC + l.strip() for l in open(seed) if l.strip()}
    rnd = 0
    while True:
        rnd += 1
        files, stubs = sources(SRC), sources('stubs')
        live = [f for f in files if f not in out]
        shutil.rmtree(f'{tmp}/kt', ignore_errors=True)
        shutil.rmtree(f'{tmp}/jc', ignore_errors=True)
        kt = subprocess.run(['java', '-Xmx3g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                             '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn', f'-Xplugin={PLUGIN}', '-nowarn',
                             '-cp', cp, '-d', f'{tmp}/kt'] + live + stubs, capture_output=True, text=True)
        bad = set(re.findall(r'^(?:/work/main/)?(src/main/java/\S+?\.(?:kt|java)):\d+:\d+: error', kt.stdout + kt.stderr, re.M))
        if kt.returncode != 0 and not bad:
            sys.exit('kotlinc failed outside src/main/java:\n' + (kt.stdout + kt.stderr)[-3000:])
        if bad:
            out |= bad
            print(f'round {rnd}: kotlin leaves out {len(bad)}', flush=True)
            continue
        java = [f for f in live if f.endswith('.java')] + [s for s in stubs if s.endswith('.java')]
        jc = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-d', f'{tmp}/jc',
                             '-cp', f'{cp}:{tmp}/kt'] + java, capture_output=True, text=True)
        bad = set(re.findall(r'^(?:/work/main/)?(src/main/java/\S+?\.java):\d+: error', jc.stdout + jc.stderr, re.M))
        if jc.returncode != 0 and not bad:
            sys.exit('javac failed outside src/main/java:\n' + (jc.stdout + jc.stderr)[-3000:])
        if not bad:
            break
        out |= bad
        print(f'round {rnd}: javac leaves out {len(bad)}', flush=True)
    with open('build/excluded.txt', 'w') as f:
        for p in sorted(out):
            f.write(p[len(SRC):] + '\n')
    print(f'{len(out)} of {len(files)} files left out')


main()
