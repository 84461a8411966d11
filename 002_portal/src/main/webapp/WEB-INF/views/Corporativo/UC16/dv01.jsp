<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Incluir grupo de contatos</h2>
<jsp:include page="/IncluirGrupoContatoVeiculoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	Placa <input type="text" name="numeroPlaca"/> Página <input type="text" name="pagina"/>
	<label><input type="checkbox" name="valida_contrato" value="true"/> validar contrato</label> <button type="submit">Pesquisar contratos</button>
</form>
<p:tabela titulo="Contratos" valor="${contratos}"/>
<form method="post" action="${pageContext.request.contextPath}/IncluirGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="acao" value="3"/>
	Placa de destino <input type="text" name="numeroPlaca"/> <button type="submit">Buscar contrato de destino</button>
</form>
<h3>Copiar contatos de um contrato</h3>
<form method="post" action="${pageContext.request.contextPath}/IncluirGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="acao" value="2"/>
	<p>Contrato de origem <input type="text" name="numeroContrato"/> Código do contato autorizado <input type="text" name="codigoContratanteAutorizado"/></p>
	<p>Para <c:forEach items="${contratos}" var="contrato"><label><input type="checkbox" name="numeroContratoDestino" value="${contrato.numeroContrato}"/> ${contrato.numeroContrato}</label> </c:forEach>
		<button type="submit">Copiar autorizado</button></p>
</form>
<form method="post" action="${pageContext.request.contextPath}/IncluirGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="acao" value="2"/>
	<p>Contrato de origem <input type="text" name="numeroContrato"/> Código do contato de emergência <input type="text" name="codigoContratanteEmergencia"/></p>
	<p>Para <c:forEach items="${contratos}" var="contrato"><label><input type="checkbox" name="numeroContratoDestino" value="${contrato.numeroContrato}"/> ${contrato.numeroContrato}</label> </c:forEach>
		<button type="submit">Copiar contato de emergência</button></p>
</form>
<h3>Novo contato</h3>
<form method="post" action="${pageContext.request.contextPath}/IncluirGrupoContatoVeiculoServletHelper">
	<input type="hidden" name="acao" value="4"/>
	<p>Contato (nome,telefone 2,telefone 3[,telefone 1[,CPF[,RG]]]) <input type="text" name="pessoas" size="60"/>
		<select name="tipoContato"><option value="A">Autorizado</option><option value="E">Emergência</option></select></p>
	<p>Para <c:forEach items="${contratos}" var="contrato"><label><input type="checkbox" name="numeroContratoDestino" value="${contrato.numeroContrato}"/> ${contrato.numeroContrato}</label> </c:forEach>
		<button type="submit">Adicionar</button></p>
</form>
