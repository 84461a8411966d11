<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<jsp:include page="/LoginUsuarioServletHelper"><jsp:param name="acao" value="6"/></jsp:include>
<h2>Sessão encerrada</h2>
<p>${msgError}</p>
<p>Entre novamente com seu usuário e senha.</p>
