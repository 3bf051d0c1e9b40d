cd "$(mktemp -d)" || exit 1
failed=0
start() {
    java -cp "$OLDPWD/target/classes" org.bukkit.Bukkit "$@" | tr '\n' ,
}
check() {
    if [ "$1" != "$2" ]; then
        echo "FAILED: got '$1'"
        failed=$((failed + 1))
    fi
}
check "$(start WHEAT:7,CARROTS:7,POTATOES:6 COCOA:2,BEETROOTS:3)" \
    'WHEAT dropped at 0 0 0,CARROTS dropped at 1 0 0,BEETROOTS dropped at 1 0 1,'
check "$(start WHEAT:6,WHEAT:7)" 'WHEAT dropped at 0 0 0,'
check "$(cat plugins/BetterHarvest/config.yml)" 'toggle: true'
echo 'toggle: false' > plugins/BetterHarvest/config.yml
check "$(start WHEAT:7,WHEAT:7)" 'WHEAT dropped at 0 0 0,'
echo "$((4 - failed)) passed, $failed failed"
[ "$failed" = 0 ]
