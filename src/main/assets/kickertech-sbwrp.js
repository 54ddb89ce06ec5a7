/*
 * Stand-in for the Kickertech sportsbook's web client (the operator's sbwrp.js, outside code; the
 * API stand-in's session names it as script_url). It draws the sportsbook's pages into #sportsbook
 * from the session the app's bridge (KickertechAndroid, KickertechInterface) hands it, keeps the
 * page's sign-in to the token the app sends (postMessage logIn/logOut), opens and closes the
 * search, menu and betting history the app asks for, switches pages (externalSBPageSwitch), and
 * asks the app for sign-in and deposit. No betting server stands behind it: it takes no bets.
 */
(function () {
    var app = window.KickertechAndroid;
    var root = document.getElementById("sportsbook");
    var state = { token: app.jsGetKickertechToken(), page: 0, path: null, search: false, menu: false, history: false };

    function pagePath() {
        if (state.path) return state.path;
        return [app.jsGetSportPath(), app.jsGetLiveSportPath(), "/virtual-sports"][state.page] || app.jsGetSportPath();
    }

    function button(label, action) {
        var b = document.createElement("button");
        b.textContent = label;
        b.onclick = action;
        return b;
    }

    function panel(text) {
        var p = document.createElement("div");
        p.className = "panel";
        p.textContent = text;
        return p;
    }

    function render() {
        root.innerHTML = "";
        var head = panel(pagePath() + " (" + app.jsGetLanguage() + ", " + app.jsGetCurrency() + ", " + app.jsGetOddsFormat() + ")");
        if (state.token === "") {
            head.appendChild(button("Log in", function () { app.jsLoginRequested(); }));
        } else {
            head.appendChild(document.createTextNode(" player " + app.jsGetPlayerId()));
            head.appendChild(button("Deposit", function () { app.jsOpenDepositRequested(); }));
        }
        root.appendChild(head);
        if (state.search) root.appendChild(panel("Search"));
        if (state.menu) root.appendChild(panel("Menu"));
        if (state.history) root.appendChild(panel(state.token === "" ? "Log in to see your bets" : "No bets yet"));
    }

    function toggle(name, action) {
        state[name] = action === "OPEN";
    }

    window.userInfo = function () { return { isLoggedIn: state.token !== "" }; };
    window.externalSBPageSwitch = function (index) { state.page = index; state.path = null; render(); };
    window.externalToggleMenu = function (open) { state.menu = open; render(); };
    window.updatePageTheme = function () { document.body.className = app.jsGetTheme(); };
    window.addEventListener("message", function (event) {
        var m = event.data;
        if (m.logIn) state.token = m.logIn.token;
        if (m.logOut) state.token = "";
        if (m.toggleSearch) toggle("search", m.toggleSearch.action);
        if (m.toggleLeftMenu) toggle("menu", m.toggleLeftMenu.action);
        if (m.toggleBettingHistory) toggle("history", m.toggleBettingHistory.action);
        if (m.renderByPath) state.path = m.renderByPath.path;
        if (m.reloadSB) state.path = null;
        render();
        if (m.logIn) app.jsLog("signed in with the session's token");
    });

    updatePageTheme();
    render();
    app.jsPageRendered();
})();
