<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Alterar senha</h2>
<form method="post" action="${pageContext.request.contextPath}/LoginUsuarioServletHelper">
	<input type="hidden" name="acao" value="4"/>
	<p>Senha atual <input type="password" name="senhaAtual"/></p>
	<p>Nova senha <input type="password" name="novaSenha"/></p>
	<p>Confirmação <input type="password" name="novaSenhaConf"/></p>
	<p><button type="submit">Alterar</button></p>
</form>
